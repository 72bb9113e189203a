/*
 * Handles the reply to a recommendation-chart page request that FragmentStoreSeeAll.loadMore
 * starts through getRecommendationContent. On success it removes the placeholder nulls, records
 * the total and appends the returned tones to the fragment's items. It then advances loadedCount
 * and posts an adapter update for the appended range. On failure it clears the placeholders and
 * shows a toast when rows exist, or the error view when none do.
 */
package com.vallevel.rbtsdkui.fragment;

import android.view.View;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;

import java.util.List;

class FragmentStoreSeeAll$4 implements AppBaselineCallback<RecommendationDTO> {

	public final FragmentStoreSeeAll fragment;

	public FragmentStoreSeeAll$4(FragmentStoreSeeAll fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(RecommendationDTO response) {
		FragmentStoreSeeAll fragment = this.fragment;
		// Skips all work if the fragment was detached while the request was in flight.
		if (!fragment.isAdded()) return;

		RecommendationDTO responseDTO = (RecommendationDTO) response;
		if (fragment.loadMoreSupported) {
			// Placeholders go first, so oldSize counts only real tones and the update range starts
			// right after them.
			fragment.removePlaceholders(fragment.items);
		}
		fragment.totalItemCount = responseDTO.getTotalItemCount();
		List<RingBackToneDTO> list = responseDTO.getItems();
		int oldSize = fragment.items.size();
		int newItemsCount = list.size();
		if (newItemsCount > 0) {
			fragment.items.addAll(list);
			fragment.loadedCount += newItemsCount;
			// oldSize and newItemsCount give the start position and length of the new rows.
			fragment.recyclerView.post(new BaselineNotifyRunnable(this, oldSize, newItemsCount, 6));
		}

		fragment.adapter.loadingMore = false;
		fragment.recyclerView.setVisibility(View.VISIBLE);
		fragment.loadingContainer.setVisibility(View.GONE);
	}

	@Override
	public void failure(String errorMessage) {
		FragmentStoreSeeAll fragment = this.fragment;
		if (!fragment.isAdded()) return;

		if (fragment.loadMoreSupported) {
			fragment.removePlaceholders(fragment.items);
			fragment.adapter.loadingMore = false;
		}
		// A toast keeps the content that is already loaded visible; an empty list gets the error
		// view with retry.
		if (fragment.items.size() > 0) {
			fragment.getBaseActivity().showShortToast(errorMessage);
		} else {
			fragment.showError(errorMessage);
		}
	}
}
