// View binding for R.layout.dialog_add_fnf: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.MobileNumberInputView;

/**
 * Keeps a content container, a cross icon, a profile image area with two image views, a
 * MobileNumberInputView, a partner CheckBox, and confirm and cancel buttons, all under a
 * LinearLayout root.
 */
public final class DialogAddFnfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentContainer, profileImageContainer and the views inside them are all found by searching
   * from rootView, so nesting inside the layout does not change how they are looked up.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final FrameLayout profileImageContainer;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final MobileNumberInputView mobileNumberInput;

  @NonNull
  public final CheckBox cbPartner;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Only bind() calls this, passing views it has already checked for null, in the same order as
   * the fields.
   */
  private DialogAddFnfBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentContainer, @NonNull ImageView ivCross, @NonNull FrameLayout profileImageContainer, @NonNull ImageView ivProfile, @NonNull ImageView ivAddPhoto, @NonNull MobileNumberInputView mobileNumberInput, @NonNull CheckBox cbPartner, @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.ivCross = ivCross;
    this.profileImageContainer = profileImageContainer;
    this.ivProfile = ivProfile;
    this.ivAddPhoto = ivAddPhoto;
    this.mobileNumberInput = mobileNumberInput;
    this.cbPartner = cbPartner;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFnfBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFnfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. Keeping it false makes inflate return the layout
    // root, which bind() needs, instead of the parent.
    View root = inflater.inflate(R.layout.dialog_add_fnf, parent, false);
    // Attaching happens here, after inflation, and requires parent to be non-null when the flag is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() then checks this fresh root, so a layout edit that drops any of the nine ids surfaces
    // as an exception from this call.
    return bind(root);
  }

  @NonNull
  public static DialogAddFnfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, and each null check breaks out before the later ids are tried.
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }
      id = R.id.profileImageContainer;
      FrameLayout profileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileImageContainer == null) {
        break missingId;
      }
      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }
      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }
      id = R.id.mobileNumberInput;
      MobileNumberInputView mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        // If the first five views are found but mobileNumberInput is not, this break leaves id as
        // R.id.mobileNumberInput. The lookups for cbPartner, btnConfirm and btnCancel never run.
        break missingId;
      }
      id = R.id.cbPartner;
      CheckBox cbPartner = ViewBindings.findChildViewById(rootView, id);
      if (cbPartner == null) {
        break missingId;
      }
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      // The cast ties this binding to a layout whose top view is a LinearLayout.
      return new DialogAddFnfBinding((LinearLayout) rootView, contentContainer, ivCross, profileImageContainer, ivProfile, ivAddPhoto, mobileNumberInput, cbPartner, btnConfirm, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name; in the case above it ends in
    // id/mobileNumberInput.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
