package com.vallevel.rbtsdkui.bottomsheet;

import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;

/**
 * kind 0 expects a ChangePlanBSFragment, and any other kind a SetProfileTunePlansBSFragment. A
 * mismatch throws ClassCastException.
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
            case 0:
            {
                ChangePlanBSFragment changePlanFragment = (ChangePlanBSFragment) fragment;
                // Unchecked plans are ignored, so unchecking leaves the button and footer as they
                // were.
                if (planView.isChecked())
                {
                    changePlanFragment.actionButton.setEnabled(true);
                    // For a plan other than the active one, the footer shows its price description
                    // and the action stays enabled. Picking the active plan shows the current
                    // subscription's description and disables the action.
                    if (!planView.activePlan)
                    {
                        changePlanFragment.planLayout.setFooterText(planView.getPriceDTO().getDescription());
                        changePlanFragment.actionButton.setEnabled(true);
                    }
                    else
                    {
                        changePlanFragment.planLayout.setFooterText(planView.getUserSubscriptionDTO().getCatalog_subscription().getDescription());
                        changePlanFragment.actionButton.setEnabled(false);
                    }
                }
                break;
            }
            default:
            {
                SetProfileTunePlansBSFragment profileFragment = (SetProfileTunePlansBSFragment) fragment;
                // Any checked plan enables the action and shows its price description.
                if (planView.isChecked())
                {
                    profileFragment.actionButton.setEnabled(true);
                    profileFragment.planLayout.setFooterText(planView.getPriceDTO().getDescription());
                }
                break;
            }
        }
    }
}
