// View binding for R.layout.fragment_airtel_treat_status: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds six nested bindings under a NestedScrollView root, one per included section. Each field is
 * the section's own binding, not its raw view.
 */
public final class FragmentAirtelTreatStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Built by LayoutTreatBinding.bind on the view found under R.id.layoutTreat, so that section's
   * inner views are resolved before this object exists.
   */
  @NonNull
  public final LayoutTreatBinding layoutTreat;

  @NonNull
  public final LayoutSpinWheelBinding layoutSpinWheel;

  @NonNull
  public final LayoutBenefitsBinding layoutBenefits;

  @NonNull
  public final LayoutUpgradesBinding layoutUpgrades;

  @NonNull
  public final LayoutTreatBannersBinding layoutBanners;

  @NonNull
  public final LayoutHowToEarnBinding layoutHowToEarn;

  private FragmentAirtelTreatStatusBinding(@NonNull NestedScrollView rootView, @NonNull LayoutTreatBinding layoutTreat, @NonNull LayoutSpinWheelBinding layoutSpinWheel, @NonNull LayoutBenefitsBinding layoutBenefits, @NonNull LayoutUpgradesBinding layoutUpgrades, @NonNull LayoutTreatBannersBinding layoutBanners, @NonNull LayoutHowToEarnBinding layoutHowToEarn) {
    this.rootView = rootView;
    this.layoutTreat = layoutTreat;
    this.layoutSpinWheel = layoutSpinWheel;
    this.layoutBenefits = layoutBenefits;
    this.layoutUpgrades = layoutUpgrades;
    this.layoutBanners = layoutBanners;
    this.layoutHowToEarn = layoutHowToEarn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAirtelTreatStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirtelTreatStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_airtel_treat_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAirtelTreatStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutTreat;
      // The section root is fetched as a plain View; how it is typed and checked is left to the
      // nested bind.
      View layoutTreatView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTreatView == null) {
        break missingId;
      }
      // The nested bind runs before the next id is searched. Any exception it raises leaves this
      // method at once, so later sections such as layoutSpinWheel are not looked up and the
      // missingId path below is skipped.
      LayoutTreatBinding layoutTreat = LayoutTreatBinding.bind(layoutTreatView);
      id = R.id.layoutSpinWheel;
      View layoutSpinWheelView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinWheelView == null) {
        break missingId;
      }
      // Same two-step pattern as above: find the section root by id, then hand it to that
      // section's binding class.
      LayoutSpinWheelBinding layoutSpinWheel = LayoutSpinWheelBinding.bind(layoutSpinWheelView);
      id = R.id.layoutBenefits;
      View layoutBenefitsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefitsView == null) {
        break missingId;
      }
      LayoutBenefitsBinding layoutBenefits = LayoutBenefitsBinding.bind(layoutBenefitsView);
      id = R.id.layoutUpgrades;
      View layoutUpgradesView = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradesView == null) {
        break missingId;
      }
      LayoutUpgradesBinding layoutUpgrades = LayoutUpgradesBinding.bind(layoutUpgradesView);
      id = R.id.layoutBanners;
      View layoutBannersView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannersView == null) {
        break missingId;
      }
      // The id is layoutBanners but the binding class is LayoutTreatBannersBinding. The id and the
      // binding class are chosen separately for each section.
      LayoutTreatBannersBinding layoutBanners = LayoutTreatBannersBinding.bind(layoutBannersView);
      id = R.id.layoutHowToEarn;
      View layoutHowToEarnView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowToEarnView == null) {
        break missingId;
      }
      // This last section is bound only after the five before it have been found and bound without
      // error.
      LayoutHowToEarnBinding layoutHowToEarn = LayoutHowToEarnBinding.bind(layoutHowToEarnView);
      // The root is cast to NestedScrollView; a layout with another top element throws
      // ClassCastException here.
      return new FragmentAirtelTreatStatusBinding((NestedScrollView) rootView, layoutTreat, layoutSpinWheel, layoutBenefits, layoutUpgrades, layoutBanners, layoutHowToEarn);
    }
    // Reached only when one of the six section ids finds no view. Failures inside a nested bind
    // propagate directly and do not pass through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
