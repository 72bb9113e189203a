/*
 * Relays plan-sheet events to SetCallerTunePlansBSFragment. A chip tap sets switchTouched before
 * opening the contact picker. Checking a plan enables submit, refreshes the submit state and chip
 * count, and shows the plan's price description under the plans.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.view.View;

import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;
import com.vallevel.rbtsdkui.widget.chip.OnChipClickListener;

public final class CallerTunePlanListener implements PlanViewLayout.PlanSelectedListener, OnChipClickListener {
    public final SetCallerTunePlansBSFragment fragment;

    public CallerTunePlanListener(SetCallerTunePlansBSFragment setCallerTunePlansBSFragment) {
        this.fragment = setCallerTunePlansBSFragment;
    }

    @Override
    public void onChipClick(View view) {
        SetCallerTunePlansBSFragment fragment = this.fragment;
        fragment.switchTouched = true;
        fragment.openContactPicker();
    }

    @Override
    public void onPlanSelected(PlanView planView) {
        SetCallerTunePlansBSFragment fragment = this.fragment;
        // Selection events for unchecked plans are ignored; only a checked plan touches the
        // button, chip count and footer.
        if (planView.isChecked()) {
            fragment.submitButton.setEnabled(true);
            fragment.updateSubmitState();
            fragment.updateChipCount();
            fragment.planLayout.setFooterText(planView.getPriceDTO().getDescription());
        }
    }
}
