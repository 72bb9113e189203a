/*
 * Receives one category search reply for FragmentSearchSeeAll and writes the results into that
 * fragment's items, itemCount and totalCount. Both paths first drop replies for a detached
 * fragment and then clear the adapter's loadingMore flag, which loadData set.
 */
package com.vallevel.rbtsdkui.fragment;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategoricalSearchItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategorySearchResultDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

import java.util.List;

/**
 * One page of a see-all search: the section of the fragment's category is appended. Replies that
 * come after the fragment is detached are ignored.
 */
class FragmentSearchSeeAll$2 implements AppBaselineCallback<CategorySearchResultDTO> {

	public final FragmentSearchSeeAll fragment;

	public FragmentSearchSeeAll$2(FragmentSearchSeeAll fragment) {
		this.fragment = fragment;
	}

	@Override
	public void success(CategorySearchResultDTO result) {
		FragmentSearchSeeAll fragment = this.fragment;
		if (!fragment.isAdded()) return;
		APIRequestParameters.SearchCategoryType category = fragment.getCategory();
		// ARTIST reads the artist section and ALBUM the album section; any other category,
		// including ALL, reads the song section.
		CategoricalSearchItemDTO section = category == APIRequestParameters.SearchCategoryType.ARTIST ? result.getArtist()
				: category == APIRequestParameters.SearchCategoryType.ALBUM ? result.getAlbum() : result.getSong();
		fragment.adapter.loadingMore = false;
		if (section != null) {
			fragment.totalCount = section.getTotalItemCount();
			List<RingBackToneDTO> list = section.getItems();
			if (list != null && !list.isEmpty()) {
				int oldSize = fragment.items.size();
				fragment.items.addAll(list);
				// itemCount follows the list size so the next request starts after these rows: 4
				// rows plus 2 new give an offset of 6, and the runnable is posted with 4 and 2.
				fragment.itemCount = fragment.items.size();
				fragment.recyclerView.post(new BaselineNotifyRunnable(this, oldSize, list.size(), 3));
			}
		}
		fragment.showContent();
	}

	@Override
	public void failure(String errorMessage) {
		FragmentSearchSeeAll fragment = this.fragment;
		if (!fragment.isAdded()) return;
		fragment.adapter.loadingMore = false;
		// A failed later page leaves the shown rows as they are and shows nothing.
		if (fragment.items == null || fragment.items.isEmpty()) {
			fragment.showError(errorMessage);
		}
	}
}
