/*
 * Relays the shuffle plan sheet's events back to SetShufflePlansBSFragment. A chip tap marks the
 * contacts as changed and opens the contact picker. Checking a plan enables and refreshes the
 * confirm button and shows that plan's price description as the footer.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import android.view.View;

import com.vallevel.rbtsdkui.widget.PlanView;
import com.vallevel.rbtsdkui.widget.PlanViewLayout;
import com.vallevel.rbtsdkui.widget.chip.OnChipClickListener;

public final class ShufflePlansListener implements OnChipClickListener, PlanViewLayout.PlanSelectedListener {
	public final SetShufflePlansBSFragment fragment;


	public ShufflePlansListener(SetShufflePlansBSFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChipClick(View v) {
		fragment.contactsChanged = true;
		fragment.openContactPicker();
	}


	@Override
	public void onPlanSelected(PlanView planView) {
		SetShufflePlansBSFragment frag = fragment;
		// Only a checked plan updates the sheet; otherwise the button and footer are left as they
		// were.
		if (planView.isChecked()) {
			frag.confirmButton.setEnabled(true);
			frag.updateConfirmButton();
			frag.planView.setFooterText(planView.getPriceDTO().getDescription());
		}
	}
}
