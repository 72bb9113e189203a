// View binding for R.layout.profile: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Holds the profile screen's views: four plain Views, two ImageViews, a ProgressBar, seven
 * TextViews, one button and five nested bindings for sub-layouts. Only bind() builds it, so every
 * field, nested bindings included, is non-null.
 */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRedeemPoints;

  /**
   * cvCompleteProfileHolder, cvProfileEdit, cvProfileInfo and eliteCardHolder are typed as plain
   * View, so only View methods such as visibility and click listeners are available without a
   * cast.
   */
  @NonNull
  public final View cvCompleteProfileHolder;

  @NonNull
  public final View cvProfileEdit;

  @NonNull
  public final View cvProfileInfo;

  @NonNull
  public final View eliteCardHolder;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTreatBackground;

  @NonNull
  public final ProgressBar pbProfileCompletion;

  /**
   * A binding rather than a view: its controls are reached through it, for example
   * profileEditForm.btnSave, and its root view through profileEditForm.getRoot().
   */
  @NonNull
  public final ProfileEditFormBinding profileEditForm;

  /**
   * rowDob, rowEmail, rowGender and rowName are nested bindings like profileEditForm, each created
   * inside bind() from the view found under its own id.
   */
  @NonNull
  public final RowDobBinding rowDob;

  @NonNull
  public final RowEmailBinding rowEmail;

  @NonNull
  public final RowGenderBinding rowGender;

  @NonNull
  public final RowNameBinding rowName;

  @NonNull
  public final TextView tvCardSectionTitle;

  @NonNull
  public final TextView tvCompletionMessage;

  @NonNull
  public final TextView tvPointsLabel;

  @NonNull
  public final TextView tvTreatCategory;

  @NonNull
  public final TextView tvTreatName;

  @NonNull
  public final TextView tvTreatPoints;

  @NonNull
  public final TextView tvUpgradeNow;

  /**
   * The argument order follows bind()'s lookup order. Several parameters share a type (View,
   * ImageView, TextView), so a swap among them compiles but binds the wrong view.
   */
  private ProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRedeemPoints, @NonNull View cvCompleteProfileHolder, @NonNull View cvProfileEdit, @NonNull View cvProfileInfo, @NonNull View eliteCardHolder, @NonNull ImageView ivAvatar, @NonNull ImageView ivTreatBackground, @NonNull ProgressBar pbProfileCompletion, @NonNull ProfileEditFormBinding profileEditForm, @NonNull RowDobBinding rowDob, @NonNull RowEmailBinding rowEmail, @NonNull RowGenderBinding rowGender, @NonNull RowNameBinding rowName, @NonNull TextView tvCardSectionTitle, @NonNull TextView tvCompletionMessage, @NonNull TextView tvPointsLabel, @NonNull TextView tvTreatCategory, @NonNull TextView tvTreatName, @NonNull TextView tvTreatPoints, @NonNull TextView tvUpgradeNow) {
    this.rootView = rootView;
    this.btnRedeemPoints = btnRedeemPoints;
    this.cvCompleteProfileHolder = cvCompleteProfileHolder;
    this.cvProfileEdit = cvProfileEdit;
    this.cvProfileInfo = cvProfileInfo;
    this.eliteCardHolder = eliteCardHolder;
    this.ivAvatar = ivAvatar;
    this.ivTreatBackground = ivTreatBackground;
    this.pbProfileCompletion = pbProfileCompletion;
    this.profileEditForm = profileEditForm;
    this.rowDob = rowDob;
    this.rowEmail = rowEmail;
    this.rowGender = rowGender;
    this.rowName = rowName;
    this.tvCardSectionTitle = tvCardSectionTitle;
    this.tvCompletionMessage = tvCompletionMessage;
    this.tvPointsLabel = tvPointsLabel;
    this.tvTreatCategory = tvTreatCategory;
    this.tvTreatName = tvTreatName;
    this.tvTreatPoints = tvTreatPoints;
    this.tvUpgradeNow = tvUpgradeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root comes back, then attaches by hand when asked;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id first, so the first missing view decides the
    // reported name. Later views, including nested layouts, are not examined after a break.
    missingId: {
      id = R.id.btnRedeemPoints;
      MaterialButton btnRedeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemPoints == null) {
        break missingId;
      }
      id = R.id.cvCompleteProfileHolder;
      View cvCompleteProfileHolder = ViewBindings.findChildViewById(rootView, id);
      if (cvCompleteProfileHolder == null) {
        break missingId;
      }
      id = R.id.cvProfileEdit;
      View cvProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvProfileEdit == null) {
        break missingId;
      }
      id = R.id.cvProfileInfo;
      View cvProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvProfileInfo == null) {
        break missingId;
      }
      id = R.id.eliteCardHolder;
      View eliteCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (eliteCardHolder == null) {
        break missingId;
      }
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.ivTreatBackground;
      ImageView ivTreatBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatBackground == null) {
        break missingId;
      }
      id = R.id.pbProfileCompletion;
      ProgressBar pbProfileCompletion = ViewBindings.findChildViewById(rootView, id);
      if (pbProfileCompletion == null) {
        break missingId;
      }
      // For a sub-layout, the view is first found by its id here, then passed to that layout's own
      // bind().
      id = R.id.profileEditForm;
      View profileEditFormView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditFormView == null) {
        break missingId;
      }
      // ProfileEditFormBinding.bind runs right away. It casts this view to LinearLayout and checks
      // its own ten views, throwing its own NullPointerException for the first that is missing.
      // That error then reports a view inside the form, not R.id.profileEditForm, and stops this
      // method before rowDob is looked up.
      ProfileEditFormBinding profileEditForm = ProfileEditFormBinding.bind(profileEditFormView);
      id = R.id.rowDob;
      View rowDobView = ViewBindings.findChildViewById(rootView, id);
      if (rowDobView == null) {
        break missingId;
      }
      // Each row binding is built immediately after its view is found, so any failure inside it
      // surfaces at this point in the order, ahead of later lookups.
      RowDobBinding rowDob = RowDobBinding.bind(rowDobView);
      id = R.id.rowEmail;
      View rowEmailView = ViewBindings.findChildViewById(rootView, id);
      if (rowEmailView == null) {
        break missingId;
      }
      RowEmailBinding rowEmail = RowEmailBinding.bind(rowEmailView);
      id = R.id.rowGender;
      View rowGenderView = ViewBindings.findChildViewById(rootView, id);
      if (rowGenderView == null) {
        break missingId;
      }
      RowGenderBinding rowGender = RowGenderBinding.bind(rowGenderView);
      id = R.id.rowName;
      View rowNameView = ViewBindings.findChildViewById(rootView, id);
      if (rowNameView == null) {
        break missingId;
      }
      RowNameBinding rowName = RowNameBinding.bind(rowNameView);
      id = R.id.tvCardSectionTitle;
      TextView tvCardSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSectionTitle == null) {
        break missingId;
      }
      id = R.id.tvCompletionMessage;
      TextView tvCompletionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionMessage == null) {
        break missingId;
      }
      id = R.id.tvPointsLabel;
      TextView tvPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsLabel == null) {
        break missingId;
      }
      id = R.id.tvTreatCategory;
      TextView tvTreatCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatCategory == null) {
        break missingId;
      }
      id = R.id.tvTreatName;
      TextView tvTreatName = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatName == null) {
        break missingId;
      }
      id = R.id.tvTreatPoints;
      TextView tvTreatPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatPoints == null) {
        break missingId;
      }
      id = R.id.tvUpgradeNow;
      TextView tvUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNow == null) {
        break missingId;
      }
      // Reached only after all twenty lookups and the five nested binds succeed. Throws
      // ClassCastException if the root is not a LinearLayout.
      return new ProfileBinding((LinearLayout) rootView, btnRedeemPoints, cvCompleteProfileHolder, cvProfileEdit, cvProfileInfo, eliteCardHolder, ivAvatar, ivTreatBackground, pbProfileCompletion, profileEditForm, rowDob, rowEmail, rowGender, rowName, tvCardSectionTitle, tvCompletionMessage, tvPointsLabel, tvTreatCategory, tvTreatName, tvTreatPoints, tvUpgradeNow);
    }
    // For example, if everything through rowDob binds but the view for R.id.rowEmail is absent, id
    // is R.id.rowEmail at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
