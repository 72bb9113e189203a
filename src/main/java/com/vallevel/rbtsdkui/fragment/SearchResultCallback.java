/*
 * Applies a category search result to a FragmentSearchContent, with the same steps as that
 * fragment's own searchCallback: results arriving after it is detached are dropped, otherwise its
 * loading flags are updated and the result or error goes to showSearchResults or showError.
 */
package com.vallevel.rbtsdkui.fragment;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategorySearchResultDTO;

// Delivers category search results to the fragment
class SearchResultCallback implements AppBaselineCallback<CategorySearchResultDTO> {
    public final FragmentSearchContent fragment;

    public SearchResultCallback(FragmentSearchContent fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void success(CategorySearchResultDTO categorySearchResultDTO) {
        FragmentSearchContent f = fragment;
        if (!f.isAdded())
            return;
        f.isLoading = false;
        // A pending search keeps loadingMore true for this result, and the pending flag is then
        // cleared.
        if (!f.pendingSearch) {
            f.loadingMore = false;
        } else {
            f.loadingMore = true;
            f.pendingSearch = false;
        }
        f.showSearchResults(categorySearchResultDTO);

        if (f.results.size() > 0) {
            f.hasResults = true;
        }
    }

    @Override
    public final void failure(String errorMsg) {
        FragmentSearchContent f = fragment;
        if (!f.isAdded())
            return;
        f.hasResults = false;
        f.loadingMore = false;
        f.isLoading = false;
        f.showError(errorMsg);
    }
}
