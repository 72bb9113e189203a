/*
 * Receives the recommendation response for a PreBuyActivity and fills its bottom sheet, doing
 * nothing when the activity is finishing or destroyed. A non-empty result replaces the activity's
 * recommendation list and horizontal music fragment. Either way, the sheet's visibility then
 * follows whether any recommendation item is stored, so an earlier result keeps it open.
 */
package com.vallevel.rbtsdkui.activities;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentTransaction;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.fragment.FragmentHorizontalMusic;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.model.ListItem;

import java.util.List;

class PreBuyRecommendationCallback implements AppBaselineCallback<RecommendationDTO> {

	public final PreBuyActivity activity;
	/**
	 * Handed to FragmentHorizontalMusic as its third argument, while the activity's own
	 * callerSource is the second.
	 */
	public final String callerSource;

	public PreBuyRecommendationCallback(PreBuyActivity activity, String callerSource) {
		this.activity = activity;
		this.callerSource = callerSource;
	}

	@Override
	public final void failure(String s) {
		if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
			// On failure the sheet keeps any earlier recommendations and hides only if none were
			// ever stored.
			this.activity.bottomSheetView.setVisibility(this.activity.recommendationItem != null ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public final void success(RecommendationDTO recommendationDTO) {
		if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
			List<RingBackToneDTO> temp = recommendationDTO.getItems();
			// A null or empty list leaves the previous recommendationItem and fragment in place.
			if (temp != null && temp.size() > 0) {
				PreBuyActivity preBuyActivity = this.activity;
				preBuyActivity.recommendationItem = new ListItem(recommendationDTO, temp);
				FragmentHorizontalMusic fragment = FragmentHorizontalMusic.newInstance(this.activity.recommendationItem, this.activity.callerSource, this.callerSource);
				FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
				transaction.replace(this.activity.musicContainer.getId(), fragment, null);
				// commitAllowingStateLoss lets this network callback commit even after the
				// activity has saved its state.
				transaction.commitAllowingStateLoss();
			}
			if (this.activity.recommendationItem != null && this.activity.bottomSheetView.getVisibility() == View.GONE) {
				this.activity.bottomSheetView.startAnimation(AnimationUtils.loadAnimation(this.activity.getActivity2(), R.anim.bottom_slide_up));
			}
			// 8 is the value of View.GONE.
			this.activity.bottomSheetView.setVisibility(this.activity.recommendationItem != null ? View.VISIBLE : 8);
		}
	}
}
