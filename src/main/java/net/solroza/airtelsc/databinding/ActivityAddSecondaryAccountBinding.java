// View binding for R.layout.activity_add_secondary_account: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the next button and the MobileNumberInputView of the activity_add_secondary_account
 * layout. Only bind() creates it, once both views are found under the root.
 */
public final class ActivityAddSecondaryAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * The view with this id must be a MobileNumberInputView. A view of another class with the same
   * id fails with ClassCastException at the assignment in bind(), not through the missing-id path.
   */
  @NonNull
  public final MobileNumberInputView numberInput;

  private ActivityAddSecondaryAccountBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton nextButton, @NonNull MobileNumberInputView numberInput) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.numberInput = numberInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityAddSecondaryAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params unless attachToParent is true. Then the root is appended
   * via addView, which requires a non-null parent.
   */
  @NonNull
  public static ActivityAddSecondaryAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_secondary_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nextButton before numberInput. Whichever null comes first ends the block, with id left
   * on that view.
   */
  @NonNull
  public static ActivityAddSecondaryAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      id = R.id.numberInput;
      MobileNumberInputView numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }
      return new ActivityAddSecondaryAccountBinding((LinearLayout) rootView, nextButton, numberInput);
    }
    // Builds the exception text from the resource name of the recorded id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
