// View binding for R.layout.layout_volte_eligible: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.CustomSwitchVoLTE;

/**
 * Exposes the status text, the switch and two nested bindings for the enabled and disabled
 * sub-layouts, all found and checked in bind().
 */
public final class LayoutVolteEligibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVolteStatus;

  /**
   * Typed as CustomSwitchVoLTE; a view at this id of another class fails with ClassCastException
   * in bind().
   */
  @NonNull
  public final CustomSwitchVoLTE volteSwitch;

  /**
   * Nested binding whose root is the layoutEnabled child; its tvNetworkSettings is reached through
   * it.
   */
  @NonNull
  public final LayoutVolteEnabledBinding layoutEnabled;

  @NonNull
  public final LayoutVolteDisabledBinding layoutDisabled;

  private LayoutVolteEligibleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVolteStatus, @NonNull CustomSwitchVoLTE volteSwitch, @NonNull LayoutVolteEnabledBinding layoutEnabled, @NonNull LayoutVolteDisabledBinding layoutDisabled) {
    this.rootView = rootView;
    this.tvVolteStatus = tvVolteStatus;
    this.volteSwitch = volteSwitch;
    this.layoutEnabled = layoutEnabled;
    this.layoutDisabled = layoutDisabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolteEligibleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no LayoutParams from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolteEligibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root, which bind() expects;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_volte_eligible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolteEligibleBinding bind(@NonNull View rootView) {
    int id;
    // Order matters: tvVolteStatus, volteSwitch, layoutEnabled, then layoutDisabled; the first
    // absent id ends the block and is the one reported.
    missingId: {
      id = R.id.tvVolteStatus;
      TextView tvVolteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVolteStatus == null) {
        break missingId;
      }
      id = R.id.volteSwitch;
      CustomSwitchVoLTE volteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (volteSwitch == null) {
        break missingId;
      }
      id = R.id.layoutEnabled;
      View layoutEnabledView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnabledView == null) {
        break missingId;
      }
      // Binding the enabled child here can throw its own exception naming tvNetworkSettings before
      // layoutDisabled is even looked up; id is reassigned only after this call returns.
      LayoutVolteEnabledBinding layoutEnabled = LayoutVolteEnabledBinding.bind(layoutEnabledView);
      id = R.id.layoutDisabled;
      View layoutDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisabledView == null) {
        break missingId;
      }
      // LayoutVolteDisabledBinding.bind only casts, so the disabled child needs no inner ids but
      // must have a LinearLayout root.
      LayoutVolteDisabledBinding layoutDisabled = LayoutVolteDisabledBinding.bind(layoutDisabledView);
      return new LayoutVolteEligibleBinding((LinearLayout) rootView, tvVolteStatus, volteSwitch, layoutEnabled, layoutDisabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
