/*
 * Handles the reply to a chart page request that FragmentStoreSeeAll.loadMore starts through
 * getChartContent. On success it removes the placeholder nulls and takes the total count from the
 * response. It stamps a chart-level display type onto each returned tone, then appends the tones
 * to the fragment's items and posts an adapter update for the new range. On failure it removes the
 * placeholders and shows the error view, but only when no items are left to show. The fragment's
 * loadedCount grows by each non-empty page and becomes the offset of the next request.
 */
package com.vallevel.rbtsdkui.fragment;

import android.view.View;

import com.vallevel.rbtsdkui.adapter.StoreChildItemRecyclerAdapter;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;

import java.util.List;

class FragmentStoreSeeAll$3 implements AppBaselineCallback<DynamicChartItemDTO> {

	public final FragmentStoreSeeAll fragment;

	public FragmentStoreSeeAll$3(FragmentStoreSeeAll fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(DynamicChartItemDTO response) {
		FragmentStoreSeeAll fragment = this.fragment;
		if (!fragment.isAdded()) return;

		DynamicChartItemDTO responseDTO = (DynamicChartItemDTO) response;
		if (fragment.loadMoreSupported) {
			fragment.removePlaceholders(fragment.items);
		}
		// Unlike the recommendation replies, this response carries the total as text, so it is
		// parsed here.
		fragment.totalItemCount = Integer.parseInt(responseDTO.getTotal_item_count());
		List<RingBackToneDTO> list = responseDTO.getItems();

		// The chart's display type is copied onto every tone only when it matches one of the three
		// listed adapter types, compared without regard to case; "circle_medium" matches
		// CIRCLE_MEDIUM, for example. Any other value, or no attributes at all, leaves the tones
		// unchanged.
		if (responseDTO.getAdditional_attributes() != null) {
			String displayType = responseDTO.getAdditional_attributes().getDisplayType();
			if (displayType != null && (displayType.equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.CIRCLE_MEDIUM.name()) || displayType.equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.VERTICAL_RECTANGLE_MEDIUM.name()) || displayType.equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.HORIZONTAL_RECTANGLE_SMALL.name()))) {
				String type = responseDTO.getAdditional_attributes().getDisplayType();
				for (RingBackToneDTO dto : list) {
					dto.setDisplayType(type);
				}
			}
		}

		int oldSize = fragment.items.size();
		int newItemsCount = list.size();
		if (newItemsCount > 0) {
			fragment.items.addAll(list);
			fragment.loadedCount += newItemsCount;
			// oldSize and newItemsCount give the position and length of the appended block.
			fragment.recyclerView.post(new BaselineNotifyRunnable(this, oldSize, newItemsCount, 5));
		}

		// Reset even for an empty page, so paging is not left locked.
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
		// When items are already shown, a failure here produces no message at all; only a null or
		// empty list switches to the error view.
		if (fragment.items == null || fragment.items.size() < 1) {
			fragment.showError(errorMessage);
		}
	}
}
