// View binding for R.layout.layout_secondary_number_input: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.MobileNumberInputView;

/**
 * Binds the single required view of R.layout.layout_secondary_number_input. Instances are built
 * only by bind(), so inputViewMobileNumber is never null on a live binding.
 */
public final class LayoutSecondaryNumberInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MobileNumberInputView inputViewMobileNumber;

  /**
   * Private, so bind() is the only caller and the only place where the view is checked.
   */
  private LayoutSecondaryNumberInputBinding(@NonNull LinearLayout rootView, @NonNull MobileNumberInputView inputViewMobileNumber) {
    this.rootView = rootView;
    this.inputViewMobileNumber = inputViewMobileNumber;
  }

  /**
   * Returns the root narrowed to LinearLayout, the type bind() casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondaryNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout params. With attachToParent true it must be
   * non-null, because the root is added before bind() checks for the child view.
   */
  @NonNull
  public static LayoutSecondaryNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_secondary_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondaryNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup. If it returns null, control leaves the block and the throw below names
    // R.id.inputViewMobileNumber by its resource name.
    missingId: {
      id = R.id.inputViewMobileNumber;
      MobileNumberInputView inputViewMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputViewMobileNumber == null) {
        break missingId;
      }
      // Throws ClassCastException if the root of the passed view is not a LinearLayout.
      return new LayoutSecondaryNumberInputBinding((LinearLayout) rootView, inputViewMobileNumber);
    }
    // getResourceName gives the package:type/entry form and throws Resources.NotFoundException for
    // an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
