package com.vallevel.rbtsdkui.bottomsheet;

import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;

/**
 * Plan picked on the profile tune plans sheet (SetProfileTunePlansBSFragment): enables its
 * action and shows the plan's price description.
 */
public final class PlanSelectionListener implements PlanViewLayout.PlanSelectedListener
{
    public final int kind;
    public final BaseFragment fragment;

    public PlanSelectionListener(BaseFragment baseFragment, int i)
    {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onPlanSelected(PlanView planView)
    {
        switch (kind)
        {
            // Kind 0 served a plan-change sheet (ChangePlanBSFragment) that no file defines or
            // opens; only the profile tune plans use this listener.
            default:
            {
                SetProfileTunePlansBSFragment profileFragment = (SetProfileTunePlansBSFragment) fragment;
                // Any checked plan enables the action and shows its price description.
                if (planView.isChecked())
                {
                    profileFragment.confirmButton.setEnabled(true);
                    profileFragment.planLayout.setFooterText(planView.getPriceDTO().getDescription());
                }
                break;
            }
        }
    }
}
