// View binding for R.layout.fragment_vas_unsubscribe_reason: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ImageView;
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

/**
 * Binds eight required views of fragment_vas_unsubscribe_reason (two buttons, an icon, two
 * radio-related views and three text views) under a LinearLayout root; instances are built only by
 * bind().
 */
public final class FragmentVasUnsubscribeReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnUnsubscribe;

  @NonNull
  public final ImageView ivVasIcon;

  /**
   * Typed as plain View, so bind() accepts any view class for this id and callers get no
   * RadioGroup methods through it.
   */
  @NonNull
  public final View radioGroup;

  /**
   * Typed RadioGroup, so the view with this id must be a RadioGroup or subclass, unlike radioGroup
   * above.
   */
  @NonNull
  public final RadioGroup rgReasons;

  @NonNull
  public final TextView tvSorryMessage;

  @NonNull
  public final TextView tvVasDescription;

  @NonNull
  public final TextView tvVasName;

  private FragmentVasUnsubscribeReasonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnUnsubscribe, @NonNull ImageView ivVasIcon, @NonNull View radioGroup, @NonNull RadioGroup rgReasons, @NonNull TextView tvSorryMessage, @NonNull TextView tvVasDescription, @NonNull TextView tvVasName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUnsubscribe = btnUnsubscribe;
    this.ivVasIcon = ivVasIcon;
    this.radioGroup = radioGroup;
    this.rgReasons = rgReasons;
    this.tvSorryMessage = tvSorryMessage;
    this.tvVasDescription = tvVasDescription;
    this.tvVasName = tvVasName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach.
   */
  @NonNull
  public static FragmentVasUnsubscribeReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent for layout params but keeps attachToRoot false, so the returned view is the
   * layout root; the separate addView runs only when attachToParent is true and needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentVasUnsubscribeReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vas_unsubscribe_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight ids in field order; id is updated before each search, so the break carries
   * the id that failed.
   */
  @NonNull
  public static FragmentVasUnsubscribeReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnUnsubscribe;
      MaterialButton btnUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnUnsubscribe == null) {
        break missingId;
      }
      id = R.id.ivVasIcon;
      ImageView ivVasIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVasIcon == null) {
        break missingId;
      }
      id = R.id.radioGroup;
      // There is no cast beyond View here, so the only check is that some view with this id
      // exists.
      View radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.rgReasons;
      RadioGroup rgReasons = ViewBindings.findChildViewById(rootView, id);
      if (rgReasons == null) {
        break missingId;
      }
      id = R.id.tvSorryMessage;
      TextView tvSorryMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSorryMessage == null) {
        break missingId;
      }
      id = R.id.tvVasDescription;
      TextView tvVasDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVasDescription == null) {
        break missingId;
      }
      id = R.id.tvVasName;
      TextView tvVasName = ViewBindings.findChildViewById(rootView, id);
      if (tvVasName == null) {
        break missingId;
      }
      // Reached only after all eight lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new FragmentVasUnsubscribeReasonBinding((LinearLayout) rootView, btnCancel, btnUnsubscribe, ivVasIcon, radioGroup, rgReasons, tvSorryMessage, tvVasDescription, tvVasName);
    }
    // For example, if the first five views are found but tvSorryMessage is not, id is
    // R.id.tvSorryMessage and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
