// View binding for R.layout.pin_dialog: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.DisableClickableImageButton;
import net.solroza.airtelsc.custom_view.PinInputView;

/**
 * Holds the seven views of one inflated pin dialog. The constructor is private, so instances come
 * only from bind(), which checks every view against null first; every field is therefore non-null
 * for the life of an instance.
 */
public final class PinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final PinInputView pinView;

  @NonNull
  public final DisableClickableImageButton btnConfirm;

  /**
   * Only bind() calls this, and only after each argument has passed its null check.
   */
  private PinDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull ImageButton btnClose, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull PinInputView pinView, @NonNull DisableClickableImageButton btnConfirm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.pinView = pinView;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the layout's own root rather than the
    // parent, which is what bind() needs; attaching is then done by hand. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinDialogBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a null lookup breaks out of the labeled block with id still
    // naming that view. For example, if btnBack and btnClose are found but tvTitle is absent, the
    // third lookup breaks and the error reports R.id.tvTitle, with later views never checked.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }
      id = R.id.pinView;
      PinInputView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }
      id = R.id.btnConfirm;
      DisableClickableImageButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new PinDialogBinding((LinearLayout) rootView, btnBack, btnClose, tvTitle, tvSubTitle, pinView, btnConfirm);
    }
    // getResourceName gives the package:id/name form, so the message ends in something like
    // id/tvTitle rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
