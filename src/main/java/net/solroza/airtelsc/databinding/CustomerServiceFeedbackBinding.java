// View binding for R.layout.customer_service_feedback: the views the code reads, found by id in bind().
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
import net.solroza.airtelsc.custom_view.TextAreaInputView;

/**
 * Binds a customer-service feedback layout whose LinearLayout root holds the btnSubmit
 * MaterialButton, a TextAreaInputView and an included section wrapped as a nested
 * LayoutDescriptionBinding. bind, reached directly or from either inflate overload, finds the
 * three ids in order and builds the binding only when all are present. The first one missing ends
 * bind with a NullPointerException naming it.
 */
public final class CustomerServiceFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextAreaInputView feedbackInput;

  /**
   * Stored as a nested binding, not a view; bind wraps the view found under R.id.layoutDescription
   * before constructing this object.
   */
  @NonNull
  public final LayoutDescriptionBinding layoutDescription;

  private CustomerServiceFeedbackBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubmit, @NonNull TextAreaInputView feedbackInput, @NonNull LayoutDescriptionBinding layoutDescription) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.feedbackInput = feedbackInput;
    this.layoutDescription = layoutDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.customer_service_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.feedbackInput;
      TextAreaInputView feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }
      id = R.id.layoutDescription;
      // Found as a plain View and wrapped on the next line, so any view class under this id passes
      // this check.
      View layoutDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionView == null) {
        break missingId;
      }
      LayoutDescriptionBinding layoutDescription = LayoutDescriptionBinding.bind(layoutDescriptionView);
      // Reached only after all three lookups succeed; the root is cast and must be a LinearLayout.
      return new CustomerServiceFeedbackBinding((LinearLayout) rootView, btnSubmit, feedbackInput, layoutDescription);
    }
    // id still holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
