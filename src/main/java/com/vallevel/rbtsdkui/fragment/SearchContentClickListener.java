/*
 * Reacts to clicks in FragmentSearchContent, chosen by kind: 0 handles a category chip and any
 * other kind reruns the search for the current query. A chip click either runs the fragment's own
 * search for the all category, or maps the chip text to a configured language key and starts a
 * category search here. searchRequest cancels any running request and sets the fragment's loading
 * state and views. It stores the new request on the fragment before executing it, so the next chip
 * click can cancel it. Results go to the fragment's searchCallback.
 */
package com.vallevel.rbtsdkui.fragment;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategorySearchResultDTO;

import android.text.TextUtils;
import android.view.View;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetSearchCategoryRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.SearchAPIRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.widget.chip.Chip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import retrofit2.Call;

public final class SearchContentClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentSearchContent fragment;

    public SearchContentClickListener(FragmentSearchContent fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                FragmentSearchContent searchContent = this.fragment;
                // Search chip click listener
                if (v instanceof Chip) {
                    Chip chip = (Chip) v;
                    // Clicking the chip that is already selected does nothing. Chip texts are
                    // compared ignoring case.
                    if (searchContent.selectedChip == null || !searchContent.selectedChip.getChipText().equalsIgnoreCase(chip.getChipText())) {
                        searchContent.selectChip(chip);
                        String searchQuery = searchContent.query;
                        String searchCategory = chip.getChipText();
                        // The all chip, matched against the localized string, falls back to the
                        // fragment's normal search.
                        if (searchCategory.equalsIgnoreCase(searchContent.hostActivity.getString(R.string.search_all_remote))) {
                            searchContent.search(searchQuery);
                        } else {
                            // Looks up the configured language key whose display name matches the chip
                            String languageKey = "";
                            if (!TextUtils.isEmpty(searchCategory)) {
                                // The bollywood chip is swapped for the movie string before the
                                // lookup, so it matches the language entry with that display name.
                                if (searchCategory.equalsIgnoreCase(searchContent.hostActivity.getString(R.string.search_bollywood_remote))) {
                                    searchCategory = searchContent.hostActivity.getString(R.string.search_movie_remote);
                                }
                                for (Map.Entry<String, String> entry : AppConfigDataManipulator.getConfigLanguage()
                                        .entrySet()) {
                                    // If several entries share the name, the last one in iteration
                                    // order wins. With no match, the key stays as initialised.
                                    if (entry.getValue().equalsIgnoreCase(searchCategory)) {
                                        languageKey = entry.getKey();
                                    }
                                }
                            }
                            searchRequest(searchContent, searchQuery, languageKey);
                        }
                    }
                }
                return;
            }
            default: {
                FragmentSearchContent fragmentSearchContent = this.fragment;
                fragmentSearchContent.search(fragmentSearchContent.query);
                return;
            }
        }
    }

    private void searchRequest(final FragmentSearchContent searchContent, final String searchQuery, String languageKey) {
        searchContent.recyclerView.setVisibility(View.GONE);
        searchContent.container.setVisibility(View.VISIBLE);
        searchContent.progressBar.setVisibility(View.VISIBLE);
        searchContent.emptyText.setVisibility(View.GONE);
        searchContent.retryButton.setVisibility(View.GONE);
        // Cancels the previous search request
        GetSearchCategoryRequest previousRequest = searchContent.searchRequest;
        if (previousRequest != null) {
            // The old request is flagged cancelled and its HTTP call is cancelled. A failure while
            // cancelling is only logged.
            previousRequest.cancelled = true;
            Call call = previousRequest.call;
            if (call != null) {
                try {
                    call.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Marks the fragment as loading with no results yet before the new request starts.
        searchContent.isLoading = true;
        searchContent.loadingMore = true;
        searchContent.hasResults = false;
        RbtConnector connector = AppManager.getInstance().getConnector();
        ArrayList languages = new ArrayList<>(Collections.singletonList(languageKey));
        AppBaselineCallback<CategorySearchResultDTO> callback = searchContent.searchCallback;
        SearchAPIRequestParameters.Builder builder = new SearchAPIRequestParameters.Builder();
        builder.query = searchQuery;
        // Asks for the first page, offset 0, of at most eight results.
        builder.offset = 0;
        builder.limit = 8;
        // The language key is sent as a one-element filter list only when the language filter is
        // enabled in configuration.
        if (AppConfigurationValues.isLanguageFilterEnabled()) {
            builder.filters = languages;
        }
        // artists come with the ALL category (no separate flag in the request)
        builder.searchCategory = APIRequestParameters.SearchCategoryType.ALL;
        // The request is stored before execute() so a later click can cancel it.
        searchContent.searchRequest = connector.searchContent(new SearchAPIRequestParameters(builder), callback);
        searchContent.searchRequest.execute();
    }
}
