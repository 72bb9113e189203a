/*
 * Receives the store page replies and applies them to FragmentHomeStore's fields. Both methods
 * check isAdded first and clear the adapter's loadingMore flag, which allows the next
 * scroll-triggered request. A success appends one ListItem per chart and advances currentPage; a
 * failure resets lastRequestedPage so the same page can be asked for again.
 */
package com.vallevel.rbtsdkui.fragment;

import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.model.ListItem;

import java.util.List;

/**
 * Turns a store page (a chart whose entries are the store's charts) into rows of FragmentHomeStore.
 */
public final class FragmentHomeStorePresenter {

	public final FragmentHomeStore fragment;

	public FragmentHomeStorePresenter(FragmentHomeStore fragment) {
		this.fragment = fragment;
	}

	public final void onPageLoaded(ChartItemDTO page) {
		FragmentHomeStore fragment = this.fragment;
		if (!fragment.isAdded()) return;
		fragment.storeAdapter.loadingMore = false;
		fragment.totalCount = page.getTotalItemCount();
		List<RingBackToneDTO> charts = page.getRingBackToneDTOS();
		int oldSize = fragment.items.size();
		if (charts != null) {
			for (RingBackToneDTO chart : charts) {
				fragment.items.add(new ListItem(chart, chart.getItems()));
			}
		}
		fragment.currentPage++;
		fragment.showContent();
		// With only the placeholder present the whole list is rebound; otherwise only the new rows
		// are announced. For example, oldSize 11 and 5 charts insert at 11 with a count of 5.
		if (oldSize <= 1) {
			fragment.storeAdapter.notifyDataSetChanged();
		} else {
			fragment.storeAdapter.notifyItemRangeInserted(oldSize, fragment.items.size() - oldSize);
		}
		fragment.updateLoadingState();
	}

	public final void onPageFailed(String message) {
		FragmentHomeStore fragment = this.fragment;
		if (!fragment.isAdded()) return;
		fragment.storeAdapter.loadingMore = false;
		// The page may be asked for again.
		fragment.lastRequestedPage = -1;
		// A failure with no rows yet replaces the list with the error view; with rows already
		// shown, it only refreshes the footer.
		if (fragment.items.size() <= 1) {
			fragment.showError(message);
		} else {
			fragment.updateLoadingState();
		}
	}
}
