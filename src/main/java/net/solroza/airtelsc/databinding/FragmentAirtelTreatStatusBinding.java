// View binding for R.layout.fragment_airtel_treat_status: the views the code reads, found by id in bind().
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

public final class FragmentAirtelTreatStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBanners;

  @NonNull
  public final LayoutBenefitsBinding layoutBenefits;

  @NonNull
  public final LayoutHowToEarnBinding layoutHowToEarn;

  @NonNull
  public final LayoutSpinWheelBinding layoutSpinWheel;

  @NonNull
  public final LinearLayout layoutTreat;

  @NonNull
  public final LayoutUpgradesBinding layoutUpgrades;

  private FragmentAirtelTreatStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutBanners, @NonNull LayoutBenefitsBinding layoutBenefits, @NonNull LayoutHowToEarnBinding layoutHowToEarn, @NonNull LayoutSpinWheelBinding layoutSpinWheel, @NonNull LinearLayout layoutTreat, @NonNull LayoutUpgradesBinding layoutUpgrades) {
    this.rootView = rootView;
    this.layoutBanners = layoutBanners;
    this.layoutBenefits = layoutBenefits;
    this.layoutHowToEarn = layoutHowToEarn;
    this.layoutSpinWheel = layoutSpinWheel;
    this.layoutTreat = layoutTreat;
    this.layoutUpgrades = layoutUpgrades;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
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
      id = R.id.layoutBanners;
      LinearLayout layoutBanners = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanners == null) {
        break missingId;
      }
      id = R.id.layoutBenefits;
      View layoutBenefitsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefitsView == null) {
        break missingId;
      }
      LayoutBenefitsBinding layoutBenefits = LayoutBenefitsBinding.bind(layoutBenefitsView);
      id = R.id.layoutHowToEarn;
      View layoutHowToEarnView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowToEarnView == null) {
        break missingId;
      }
      LayoutHowToEarnBinding layoutHowToEarn = LayoutHowToEarnBinding.bind(layoutHowToEarnView);
      id = R.id.layoutSpinWheel;
      View layoutSpinWheelView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinWheelView == null) {
        break missingId;
      }
      LayoutSpinWheelBinding layoutSpinWheel = LayoutSpinWheelBinding.bind(layoutSpinWheelView);
      id = R.id.layoutTreat;
      LinearLayout layoutTreat = ViewBindings.findChildViewById(rootView, id);
      if (layoutTreat == null) {
        break missingId;
      }
      id = R.id.layoutUpgrades;
      View layoutUpgradesView = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpgradesView == null) {
        break missingId;
      }
      LayoutUpgradesBinding layoutUpgrades = LayoutUpgradesBinding.bind(layoutUpgradesView);
      return new FragmentAirtelTreatStatusBinding((LinearLayout) rootView, layoutBanners, layoutBenefits, layoutHowToEarn, layoutSpinWheel, layoutTreat, layoutUpgrades);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
