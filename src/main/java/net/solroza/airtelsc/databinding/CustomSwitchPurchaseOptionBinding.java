// View binding for R.layout.custom_switch_purchase_option: the views the code reads, found by id in bind().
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

/**
 * Binds a purchase-option switch layout: a LinearLayout root with MaterialButtons under ids
 * leftButton and rightButton, exposed as final fields. Both inflate overloads hand the inflated
 * root to bind. bind looks up the two ids in order and either constructs the binding with both
 * buttons or throws a NullPointerException naming the first one missing.
 */
public final class CustomSwitchPurchaseOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  private CustomSwitchPurchaseOptionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton leftButton, @NonNull MaterialButton rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitchPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwitchPurchaseOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the addView below attaches it, and a null
    // parent then fails.
    View root = inflater.inflate(R.layout.custom_switch_purchase_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitchPurchaseOptionBinding bind(@NonNull View rootView) {
    int id;
    // The result of each lookup is cast to MaterialButton by its assignment, so a view of another
    // class under the id throws ClassCastException rather than breaking out.
    missingId: {
      id = R.id.leftButton;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }
      id = R.id.rightButton;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }
      return new CustomSwitchPurchaseOptionBinding((LinearLayout) rootView, leftButton, rightButton);
    }
    // getResourceName turns the int left in id into a readable package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
