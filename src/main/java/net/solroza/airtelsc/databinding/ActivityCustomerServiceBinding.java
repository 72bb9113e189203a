// View binding for R.layout.activity_customer_service: the views the code reads, found by id in bind().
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
 * Holds the root and six children of activity_customer_service: four buttons, one included layout
 * kept as a bare View, and one nested binding.
 */
public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final MaterialButton btnLiveChat;

  @NonNull
  public final MaterialButton btnLocator;

  /**
   * includeAirtelSheba is kept as a bare View with no binding of its own, unlike llCustomer, so
   * its children are not exposed through this class.
   */
  @NonNull
  public final View includeAirtelSheba;

  /**
   * This is a nested binding for the llCustomer include, built from the view found under that id.
   */
  @NonNull
  public final LlCustomerBinding llCustomer;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCall, @NonNull MaterialButton btnEmail, @NonNull MaterialButton btnLiveChat, @NonNull MaterialButton btnLocator, @NonNull View includeAirtelSheba, @NonNull LlCustomerBinding llCustomer) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.btnLiveChat = btnLiveChat;
    this.btnLocator = btnLocator;
    this.includeAirtelSheba = includeAirtelSheba;
    this.llCustomer = llCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for LayoutParams without attaching; the explicit addView does the
    // attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order btnCall, btnEmail, btnLiveChat, btnLocator, includeAirtelSheba,
    // llCustomer. If, say, the first two are found but btnLiveChat is not, id is R.id.btnLiveChat
    // and the last three are never searched.
    missingId: {
      id = R.id.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }
      id = R.id.btnEmail;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }
      id = R.id.btnLiveChat;
      MaterialButton btnLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveChat == null) {
        break missingId;
      }
      id = R.id.btnLocator;
      MaterialButton btnLocator = ViewBindings.findChildViewById(rootView, id);
      if (btnLocator == null) {
        break missingId;
      }
      id = R.id.includeAirtelSheba;
      View includeAirtelSheba = ViewBindings.findChildViewById(rootView, id);
      if (includeAirtelSheba == null) {
        break missingId;
      }
      id = R.id.llCustomer;
      // The include root is fetched as a plain View so that it can be null-checked before it is
      // bound.
      View llCustomerView = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerView == null) {
        break missingId;
      }
      // LlCustomerBinding.bind resolves the included layout's children. It runs last, after every
      // other required view has been found.
      LlCustomerBinding llCustomer = LlCustomerBinding.bind(llCustomerView);
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, btnCall, btnEmail, btnLiveChat, btnLocator, includeAirtelSheba, llCustomer);
    }
    // id holds the id of the first view that was missing, and getResourceName expands it to the
    // full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
