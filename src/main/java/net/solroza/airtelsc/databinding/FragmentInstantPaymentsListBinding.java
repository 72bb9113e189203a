// View binding for R.layout.fragment_instant_payments_list: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

public final class FragmentInstantPaymentsListBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout by bind().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddPaymentMethod;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  /**
   * Private; only bind() creates instances, and only once both views are found.
   */
  private FragmentInstantPaymentsListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAddPaymentMethod, @NonNull RecyclerView rvPaymentMethods) {
    this.rootView = rootView;
    this.btnAddPaymentMethod = btnAddPaymentMethod;
    this.rvPaymentMethods = rvPaymentMethods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantPaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantPaymentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true the root is added to the parent
    // afterwards.
    View root = inflater.inflate(R.layout.fragment_instant_payments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantPaymentsListBinding bind(@NonNull View rootView) {
    int id;
    // btnAddPaymentMethod is searched first, then rvPaymentMethods; id always holds the one being
    // searched, so a null result breaks out with the right id for the message.
    missingId: {
      id = R.id.btnAddPaymentMethod;
      MaterialButton btnAddPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPaymentMethod == null) {
        break missingId;
      }
      id = R.id.rvPaymentMethods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }
      // Both views exist at this point; a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new FragmentInstantPaymentsListBinding((LinearLayout) rootView, btnAddPaymentMethod, rvPaymentMethods);
    }
    // The numeric id is turned into a resource name so the thrown message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
