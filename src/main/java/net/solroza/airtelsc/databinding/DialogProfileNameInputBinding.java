// View binding for R.layout.dialog_profile_name_input: the views the code reads, found by id in bind().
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
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.CustomInputView;

/**
 * Only bind() creates instances, directly or through either inflate(). Its fields point into one
 * inflated tree, so inflating the layout again needs a new binding.
 */
public final class DialogProfileNameInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * A LinearLayout found by id under the root. It is a different view from the root that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final CustomInputView inputName;

  @NonNull
  public final TextView tvTitle;

  private DialogProfileNameInputBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose, @NonNull MaterialButton btnConfirm, @NonNull LinearLayout cardContainer, @NonNull CustomInputView inputName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.cardContainer = cardContainer;
    this.inputName = inputName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileNameInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the parent build LayoutParams for the root
    // while inflate() still returns the root; adding happens below only on request.
    View root = inflater.inflate(R.layout.dialog_profile_name_input, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException, so callers that attach
      // must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileNameInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go btnClose, btnConfirm, cardContainer, inputName, tvTitle. If both btnClose and
      // tvTitle were missing, the exception would name only btnClose.
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.cardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }
      id = R.id.inputName;
      CustomInputView inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new DialogProfileNameInputBinding((LinearLayout) rootView, btnClose, btnConfirm, cardContainer, inputName, tvTitle);
    }
    // getResourceName turns the last assigned id into a readable name. The NullPointerException
    // carries that name, so a layout missing a view fails at bind time, before any field is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
