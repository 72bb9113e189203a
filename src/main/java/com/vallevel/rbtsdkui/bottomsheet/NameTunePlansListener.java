/*
 * Relays the name-tune plan sheet's events back to SetNameTunePlansBSFragment. A chip tap marks
 * the choice as changed by the user and opens the contact picker. Checking a plan enables and
 * refreshes the submit button and shows that plan's price description as the footer.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.view.View;

import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;
import com.vallevel.rbtsdkui.widget.chip.OnChipClickListener;

public final class NameTunePlansListener implements PlanViewLayout.PlanSelectedListener, OnChipClickListener {
	public final SetNameTunePlansBSFragment fragment;


	public NameTunePlansListener(SetNameTunePlansBSFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChipClick(View v) {
		fragment.userChanged = true;
		fragment.openContactPicker();
	}


	@Override
	public void onPlanSelected(PlanView planView) {
		SetNameTunePlansBSFragment frag = fragment;
		// Only a checked plan updates the sheet; otherwise the button and footer are left as they
		// were.
		if (planView.isChecked()) {
			frag.submitButton.setEnabled(true);
			frag.updateSubmitState();
			frag.planLayout.setFooterText(planView.getPriceDTO().getDescription());
		}
	}
}
