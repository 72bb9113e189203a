/*
 * Relays plan-sheet events to SetAzaanPlansBSFragment. A chip tap marks the sheet as changed by
 * the user and opens the contact picker. Checking a plan enables confirmation and shows that
 * plan's price description in the footer.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.view.View;

import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;
import com.vallevel.rbtsdkui.widget.chip.OnChipClickListener;

public final class AzaanPlanListener implements PlanViewLayout.PlanSelectedListener, OnChipClickListener
{
    public final SetAzaanPlansBSFragment fragment;

    public AzaanPlanListener(SetAzaanPlansBSFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChipClick(View view) {
        SetAzaanPlansBSFragment fragment = this.fragment;
        fragment.hasUserChanged = true;
        fragment.openContactPicker();
    }

    @Override
    public void onPlanSelected(PlanView planView) {
        SetAzaanPlansBSFragment fragment = this.fragment;
        // An unchecked plan changes nothing, so the confirm button keeps whatever state it had.
        if (planView.isChecked()) {
            fragment.confirmButton.setEnabled(true);
            fragment.updateConfirmButton();
            fragment.planLayout.setFooterText(planView.getPriceDTO().getDescription());
        }
    }
}
