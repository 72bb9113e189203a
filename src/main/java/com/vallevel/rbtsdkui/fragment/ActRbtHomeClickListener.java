/*
 * Handles clicks for FragmentActRbt: kind 0 reloads its items, and any other kind asks the hosting
 * home activity to show FragmentHomeStore.
 */
package com.vallevel.rbtsdkui.fragment;

import android.view.View;

import com.vallevel.rbtsdkui.activities.COCPHomeActivity;
import com.vallevel.rbtsdkui.activities.HomeActivity;

public final class ActRbtHomeClickListener implements View.OnClickListener
{
	public final int kind;
	public final FragmentActRbt fragment;

	/**
	 * The fragment comes first and kind second.
	 */
	public ActRbtHomeClickListener(FragmentActRbt receiver, int i) {
		this.kind = i;
		this.fragment = receiver;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				this.fragment.reloadItems();
				return;
			default:
				// Opens the store in whichever home activity hosts this fragment.
				FragmentActRbt rbtFragment = this.fragment;
				// Both home activity types take the same onResult call; a host of any other type
				// leaves the click without effect.
				if (rbtFragment.getBaseActivity() instanceof HomeActivity) {
					((HomeActivity) rbtFragment.getBaseActivity()).onResult(rbtFragment, FragmentHomeStore.class, null);
					return;
				} else if (rbtFragment.getBaseActivity() instanceof COCPHomeActivity) {
					((COCPHomeActivity) rbtFragment.getBaseActivity()).onResult(rbtFragment, FragmentHomeStore.class, null);
					return;
				} else {
					return;
				}
		}
	}

}
