/*
 * Runs a content search and shows the results as song, artist and album groups in a RecyclerView,
 * under a row of language chips. search cancels any request still running and shows the progress
 * state. It then starts a request for offset 0, limit 8 across all categories, filtered by the app
 * language when language filtering is on. searchCallback fills results through showSearchResults
 * or reports through showError, which hands the message to the host activity's InternalCallback
 * that onAttach requires. Tapping a group's see-all views opens SearchSeeAllActivity, any other
 * tap opens PreBuyActivity.
 */
package com.vallevel.rbtsdkui.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.activities.SearchSeeAllActivity;
import com.vallevel.rbtsdkui.adapter.ContentSearchAdapter;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.exception.IllegalFragmentBindingException;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetSearchCategoryRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.SearchAPIRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategoricalSearchItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.CategorySearchResultDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.util.MarginDividerItemDecoration;
import com.vallevel.rbtsdkui.widget.chip.Chip;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

public class FragmentSearchContent extends BaseFragment {

    /**
     * Sent to the see-all screen and formatted into the no-results message.
     */
    public String query = "";
    public ContentSearchAdapter adapter;
    /**
     * Groups the adapter shows; cleared and refilled on each result, holding at most three
     * entries, one per non-empty category.
     */
    public ArrayList results;
    public RecyclerView recyclerView;
    public ContentLoadingProgressBar progressBar;
    public AppCompatTextView emptyText;
    public AppCompatButton retryButton;
    public ChipGroup chipGroup;
    public ViewGroup container;
    /**
     * The host activity, set in onAttach; showError sends every message here.
     */
    public InternalCallback callback;
    /**
     * The latest request; it is flagged cancelled and its call cancelled when a new search starts
     * or the fragment is destroyed.
     */
    public GetSearchCategoryRequest searchRequest;
    /**
     * True from the start of a search until its callback runs.
     */
    public boolean isLoading;
    public boolean loadingMore;
    /**
     * Set true only after a successful result that produced at least one group.
     */
    public boolean hasResults;
    public Chip selectedChip;
    public Chip allChip;
    /**
     * Both listeners share one class and are told apart by the second argument, 0 for the chips
     * and 1 for retry.
     */
    public final SearchContentClickListener allChipListener = new SearchContentClickListener(this, 0);
    public final SearchContentClickListener retryListener = new SearchContentClickListener(this, 1);
    /**
     * When set as a result arrives, loadingMore stays true for that result and the flag is
     * cleared.
     */
    public boolean pendingSearch = false;
    public final OnItemClickListener<CategoricalSearchItemDTO> itemClickListener = new OnItemClickListener<CategoricalSearchItemDTO>() {
        @Override
        public void onItemClick(View view, CategoricalSearchItemDTO object, int pos, Pair[] sharedViewPairs) {
            // Taps on the two view ids shown open the group's see-all screen.
            if (view.getId() == 2131363022 || view.getId() == 2131363100) {
                showSeeAll(object);
            } else {
                // Click on the card anywhere else opens the prebuy screen
                Bundle args = new Bundle();
                // The prebuy screen gets the group's tunes with no parent item and the tapped
                // position, with transitions off.
                ListItem listItem = new ListItem(null, object.getItems());
                args.putSerializable("key:data-list-item", listItem);
                args.putInt("key:data-item-position", pos);
                args.putBoolean("key:transition-supported", false);
                args.putString("key:intent-caller-source", "Search prebuy");
                getBaseActivity().openActivity(PreBuyActivity.class, args, false, false);
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.rbt_fragment_search_content;
    }

    @Override
    public final void bindContentView(View view) {
        recyclerView = view.findViewById(R.id.rbt_search_recycler);
        container = view.findViewById(R.id.rbt_search_container);
        progressBar = view.findViewById(R.id.rbt_search_progress);
        emptyText = view.findViewById(R.id.rbt_search_empty_text);
        retryButton = view.findViewById(R.id.rbt_search_retry_button);
        chipGroup = view.findViewById(R.id.rbt_search_chip_group);
        // Single selection, so at most one chip in the group is checked.
        chipGroup.setSingleSelection(true);

        retryButton.setOnClickListener(retryListener);

    }

    @Override
    public final String getDefaultScreenName() {
        return "FragmentSearchContent";
    }

    /**
     * This fragment reads no arguments.
     */
    @Override
    public final void readArguments(Bundle args) {
    }

    @Override
    public final void initData() {
        // The list is created before the adapter, so the adapter holds the same list that
        // showSearchResults refills.
        results = new ArrayList<>();
        adapter = new ContentSearchAdapter(results, itemClickListener);
        adapter.fragmentManager = getChildFragmentManager();
    }

    @Override
    public final void initViews(View view) {

        // Starting state: the container with its progress bar is visible, while the list, empty
        // text and retry button are hidden.
        recyclerView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());


        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(3);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        // Divider rows get a left margin equal to the chip spacing and no right margin; the
        // drawable comes from the first theme attribute in ATTRS, and the TypedArray is recycled
        // once read.
        final int spacing = (int) getResources().getDimension(R.dimen.rbt_search_chip_spacing);
        MarginDividerItemDecoration decoration = new MarginDividerItemDecoration();
        TypedArray attributes = hostActivity.obtainStyledAttributes(MarginDividerItemDecoration.ATTRS);
        decoration.resources = hostActivity.getResources();
        decoration.divider = attributes.getDrawable(0);
        decoration.leftMargin = spacing;
        decoration.rightMargin = 0;
        decoration.reverse = true; // the margins above are used as given; every row, the last too, gets a divider
        attributes.recycle();
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        // "All" comes first, then each configured language value in the map's iteration order.
        Map<String, String> configLanguageList = AppConfigDataManipulator.getConfigLanguage();
        ArrayList<String> languages = new ArrayList<>();
        languages.add("All");

        for (Map.Entry<String, String> entry : configLanguageList.entrySet()) {
            languages.add(entry.getValue());
        }
        for (String language : languages) {
            Chip chip;
            // Each chip takes its colours, corner radius, minimum height and stroke from
            // resources, and every chip shares allChipListener.
            if (isAdded()) {
                chip = new Chip(hostActivity);
                chip.setTextColor(hostActivity.getColor(R.color.rbtsdkui_chip_text));
                // A language matching the Bangla name, ignoring case, shows the Bangla label
                // instead.
                if (language.equalsIgnoreCase(hostActivity.getString(R.string.rbtsdkui_language_bangla)))
                    chip.setChipText(hostActivity.getString(R.string.rbtsdkui_language_bangla_label));
                else
                    chip.setChipText(language);
                chip.setBackgroundColor(hostActivity.getColor(R.color.rbtsdkui_chip_selected));
                int radius = (int) getResources().getDimension(R.dimen.rbt_search_chip_radius);
                chip.setCornerRadius(radius);

                int minHeight = (int) getResources().getDimension(R.dimen.chipHeight);
                chip.setMinimumHeight(minHeight);
                int strokeSize = (int) getResources().getDimension(R.dimen.rbt_search_chip_stroke);
                chip.setStrokeSize(strokeSize);
                chip.setStrokeColor(hostActivity.getColor(R.color.rbtsdkui_chip_stroke));
                chip.setOnClickListener(allChipListener);
                // The "All" chip starts selected and is kept in allChip; with app language "bn"
                // its text becomes the localised "All" string.
                if (language.equalsIgnoreCase("All")) {
                    if (AppManager.getInstance().getLanguageCode().equalsIgnoreCase("bn"))
                        chip.setChipText(hostActivity.getString(R.string.rbtsdkui_all));
                    selectedChip = chip;
                    selectChip(chip);
                    allChip = chip;
                }
            } else {
                chip = null;
            }
            chipGroup.addView(chip);
        }

        // Progress is hidden once the chips are built, as no search has run yet.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * The host activity must implement InternalCallback, otherwise attaching throws
     * IllegalFragmentBindingException.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (InternalCallback) context;
        } catch (ClassCastException e) {
            throw new IllegalFragmentBindingException("Must implement AdapterInternalCallback");
        }
    }

    /**
     * Flags any running request as cancelled and cancels its Retrofit call; an exception from
     * cancel is printed, not thrown.
     */
    @Override
    public final void onDestroy() {
        if (searchRequest != null) {
            searchRequest.cancelled = true;
            Call call = searchRequest.call;
            if (call != null) {
                try {
                    call.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        isLoading = false;
        super.onDestroy();
    }

    /**
     * A null result clears the list and shows the generic error. Each category is added only when
     * present with an item count above zero, tagged with its type string, in the order song,
     * artist, album. E.g. 5 songs, 0 artists and 2 albums give two groups, song then album.
     */
    public final synchronized void showSearchResults(final CategorySearchResultDTO results) {
        if (!isAdded()) {
            return;
        }
        if (results == null) {
            this.results.clear();
            showError(null);
            return;
        }
        this.results.clear();

        if (results.getSong() != null && results.getSong().getItemCount() > 0) {
            results.getSong().setType("type:song");
            this.results.add(results.getSong());
        }

        if (results.getArtist() != null && results.getArtist().getItemCount() > 0) {
            results.getArtist().setType("type:artist");
            this.results.add(results.getArtist());
        }

        if (results.getAlbum() != null && results.getAlbum().getItemCount() > 0) {
            results.getAlbum().setType("type:album");
            this.results.add(results.getAlbum());
        }

        int cnt = this.results.size();
        if (cnt < 1) {
            // showError turns this into the no-results text formatted with query, since it is
            // neither offline message.
            showError(getString(R.string.rbtsdkui_no_results));

            return;
        }

        // The list replaces the container only when at least one group was added.
        recyclerView.post(() -> adapter.notifyDataSetChanged());
        recyclerView.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
    }

    /**
     * Builds a parent item named by the adapter's name for the group type, copies the group's
     * tunes, and opens the see-all screen with load-more on and the current query.
     */
    private void showSeeAll(CategoricalSearchItemDTO result) {

        if (result != null) {
            Bundle args = new Bundle();
            RingBackToneDTO parentItem = new RingBackToneDTO();
            parentItem.setName(adapter.getTypeName(result.getType()));
            parentItem.setType(result.getType());
            ArrayList<RingBackToneDTO> listOfLists = new ArrayList<>(result.getItems());
            ListItem listItem = new ListItem(parentItem, listOfLists);
            args.putSerializable("key:data-list-item", listItem);

            args.putBoolean("key:load-more-supported", true);
            args.putString("key:search-query", query);
            args.putString("key:intent-caller-source", "Search prebuy");
            getBaseActivity().openActivity(SearchSeeAllActivity.class, args, false, false);
        }

    }

    /**
     * The previous chip goes back to background rbtsdkui_chip_selected with text
     * rbtsdkui_chip_text; the new one gets background rbtsdkui_chip_background with text
     * rbtsdkui_chip_selected.
     */
    public final void selectChip(Chip nextChip) {
        if (selectedChip != null) {
            selectedChip.setSelected(false);
            selectedChip.setActivated(false);
            selectedChip.setBackgroundColor(hostActivity.getColor(R.color.rbtsdkui_chip_selected));
            selectedChip.setTextColor(hostActivity.getColor(R.color.rbtsdkui_chip_text));
        }
        nextChip.setSelected(true);
        nextChip.setActivated(true);
        nextChip.setBackgroundColor(hostActivity.getColor(R.color.rbtsdkui_chip_background));
        nextChip.setTextColor(hostActivity.getColor(R.color.rbtsdkui_chip_selected));
        selectedChip = nextChip;
    }

    /**
     * An empty or null message becomes the generic try-again text. The no-internet and offline
     * messages pass through unchanged. Any other text becomes the no-results message formatted
     * with query. The result goes to the host's onResult tagged with FragmentSearchTag.
     */
    public final void showError(String errorMessage) {
        if (!isAdded()) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(errorMessage)) {
            // Offline messages are passed on as they are
            if (!errorMessage.equalsIgnoreCase(getString(R.string.rbtsdkui_no_internet)) && !errorMessage.equalsIgnoreCase(getString(R.string.rbtsdkui_offline))) {
                errorMessage = getString(R.string.rbtsdkui_no_results, query);
            }
        } else {
            errorMessage = getString(R.string.something_went_wrong_please_try_again);
        }

        callback.onResult(this, FragmentSearchTag.class, errorMessage);
    }

    /**
     * The filter list holds the app language code only when it is non-empty.
     */
    public final void search(String query) {

        ArrayList<String> languages = new ArrayList<>();

        if (AppManager.getInstance().getLanguageCode() != null && !AppManager.getInstance().getLanguageCode().isEmpty())
            languages.add(AppManager.getInstance().getLanguageCode());


        recyclerView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);
        // Any earlier request is flagged cancelled and its call cancelled before the new one
        // starts.
        if (searchRequest != null) {
            searchRequest.cancelled = true;
            Call call = searchRequest.call;
            if (call != null) {
                try {
                    call.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        isLoading = true;
        loadingMore = true;
        hasResults = false;
        final RbtConnector connector = AppManager.getInstance().getConnector();
        SearchAPIRequestParameters.Builder builder = new SearchAPIRequestParameters.Builder();
        builder.query = query;
        builder.offset = 0;
        builder.limit = 8;

        // Filters are sent only when language filtering is enabled in configuration; otherwise the
        // search is unfiltered even with a language code set.
        if (AppConfigurationValues.isLanguageFilterEnabled())
            builder.filters = languages;

        builder.searchCategory = APIRequestParameters.SearchCategoryType.ALL;

        // The request is built with searchCallback and must be executed to start.
        searchRequest = connector.searchContent(new SearchAPIRequestParameters(builder), searchCallback);
        searchRequest.execute();
    }

    /** Result of a search (all categories or one language): shows the groups or the error. */
    public final AppBaselineCallback<CategorySearchResultDTO> searchCallback = new AppBaselineCallback<CategorySearchResultDTO>() {
                    // Ignored once detached; after the flags are updated, hasResults follows from
                    // whether showSearchResults added any group.
                    @Override
                    public void success(final CategorySearchResultDTO data) {
                        if (!isAdded()) {
                            return;
                        }
                        isLoading = false;
                        if (!pendingSearch) {
                            loadingMore = false;
                        } else {
                            loadingMore = true;
                            pendingSearch = false;
                        }
                        showSearchResults(data);

                        if (results.size() > 0)
                            hasResults = true;
                    }

                    // Ignored once detached; clears all three loading flags before showing the
                    // error.
                    @Override
                    public void failure(String errorMessage) {
                        if (!isAdded()) {
                            return;
                        }
                        hasResults = false;
                        loadingMore = false;
                        isLoading = false;
                        showError(errorMessage);
                    }
                };
}
