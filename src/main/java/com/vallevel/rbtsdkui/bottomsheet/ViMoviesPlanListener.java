/*
 * Relays plan-sheet events to SetCallerTunePlansBSFragmentForViMovies. A chip tap sets userChanged
 * and opens the contact picker. Checking a plan enables the action button, refreshes it and shows
 * the plan's price description in the footer.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.view.View;

import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;
import com.vallevel.rbtsdkui.widget.chip.OnChipClickListener;

public final class ViMoviesPlanListener implements OnChipClickListener, PlanViewLayout.PlanSelectedListener
{
    public final SetCallerTunePlansBSFragmentForViMovies fragment;

    public ViMoviesPlanListener(SetCallerTunePlansBSFragmentForViMovies fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChipClick(View view) {
        SetCallerTunePlansBSFragmentForViMovies fragment = this.fragment;
        fragment.userChanged = true;
        fragment.openContactPicker();
    }

    @Override
    public void onPlanSelected(PlanView planView) {
        SetCallerTunePlansBSFragmentForViMovies fragment = this.fragment;
        // Unchecked plans are ignored, leaving the button and footer as they were.
        if (planView.isChecked()) {
            fragment.actionButton.setEnabled(true);
            fragment.updateActionButton();
            fragment.planViewLayout.setFooterText(planView.getPriceDTO().getDescription());
        }
    }
}
