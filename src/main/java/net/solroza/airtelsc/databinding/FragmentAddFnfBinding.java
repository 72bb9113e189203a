// View binding for R.layout.fragment_add_fnf: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import net.solroza.airtelsc.custom_view.MobileNumberInputView;

/**
 * Collects thirteen views of one form. Besides the inputs, images, buttons and texts, it has two
 * plain View sections, formSection and successSection, plus a plain View portal.
 */
public final class FragmentAddFnfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Typed as View, like portal and successSection, so any view class under this id is accepted and
   * callers get only View methods, such as setVisibility.
   */
  @NonNull
  public final View formSection;

  @NonNull
  public final ImageView imagePickerButton;

  @NonNull
  public final ImageView imagePlaceholder;

  /**
   * Must be the custom MobileNumberInputView; a stock widget under this id would throw
   * ClassCastException in bind().
   */
  @NonNull
  public final MobileNumberInputView mobileNumberInput;

  /**
   * Cast to CheckBox on lookup, so the layout must declare a CheckBox or a subclass under
   * partnerCheckBox.
   */
  @NonNull
  public final CheckBox partnerCheckBox;

  @NonNull
  public final View portal;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView successMessageText;

  @NonNull
  public final View successSection;

  @NonNull
  public final TextView titleText;

  /**
   * Private: the only caller is bind(), which reaches it only after all thirteen lookups returned
   * non-null views.
   */
  private FragmentAddFnfBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull View formSection, @NonNull ImageView imagePickerButton, @NonNull ImageView imagePlaceholder, @NonNull MobileNumberInputView mobileNumberInput, @NonNull CheckBox partnerCheckBox, @NonNull View portal, @NonNull ImageView profileImage, @NonNull MaterialButton submitButton, @NonNull TextView subtitleText, @NonNull TextView successMessageText, @NonNull View successSection, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.formSection = formSection;
    this.imagePickerButton = imagePickerButton;
    this.imagePlaceholder = imagePlaceholder;
    this.mobileNumberInput = mobileNumberInput;
    this.partnerCheckBox = partnerCheckBox;
    this.portal = portal;
    this.profileImage = profileImage;
    this.submitButton = submitButton;
    this.subtitleText = subtitleText;
    this.successMessageText = successMessageText;
    this.successSection = successSection;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFnfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFnfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; attaching follows only when requested and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_fnf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFnfBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical field order, from backButton to titleText. With portal and
    // titleText both absent, the error names portal and titleText is never searched.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.formSection;
      View formSection = ViewBindings.findChildViewById(rootView, id);
      if (formSection == null) {
        break missingId;
      }
      id = R.id.imagePickerButton;
      // imagePickerButton is typed as ImageView, not as a button class, so any ImageView subclass
      // under this id passes.
      ImageView imagePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerButton == null) {
        break missingId;
      }
      id = R.id.imagePlaceholder;
      ImageView imagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }
      id = R.id.mobileNumberInput;
      MobileNumberInputView mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }
      id = R.id.partnerCheckBox;
      CheckBox partnerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (partnerCheckBox == null) {
        break missingId;
      }
      id = R.id.portal;
      View portal = ViewBindings.findChildViewById(rootView, id);
      if (portal == null) {
        break missingId;
      }
      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.successMessageText;
      TextView successMessageText = ViewBindings.findChildViewById(rootView, id);
      if (successMessageText == null) {
        break missingId;
      }
      id = R.id.successSection;
      // successSection is kept as a plain View; only its presence is checked, not its class.
      View successSection = ViewBindings.findChildViewById(rootView, id);
      if (successSection == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root must be a LinearLayout; the thirteen found views are passed in the same order the
      // fields are declared.
      return new FragmentAddFnfBinding((LinearLayout) rootView, backButton, formSection, imagePickerButton, imagePlaceholder, mobileNumberInput, partnerCheckBox, portal, profileImage, submitButton, subtitleText, successMessageText, successSection, titleText);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
