/*
 * Lists the search results of one category in a grid and pages through the connector's
 * searchContent call. initData sets the column count, seeds items from the list item and takes the
 * search type from the parent tone when none was passed. initViews sets up the adapter and then
 * either fetches the first page or shows the seeded rows. loadData builds each request from
 * searchQuery, itemCount, pageSize, getCategory() and searchTag, and FragmentSearchSeeAll$2
 * appends the reply and moves itemCount on. Tapping a result opens PreBuyActivity with a copy of
 * the current list.
 */
package com.vallevel.rbtsdkui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.adapter.StoreChildItemRecyclerAdapter;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.SearchAPIRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.util.Util;

import java.util.ArrayList;

/**
 * Grid of every result of one search category (song, artist or album: the type of the list item's
 * parent) for the query of the search screen. Further pages come from the category search; a
 * language picked in the activity's popup (searchTag) narrows it.
 */
public class FragmentSearchSeeAll extends BaseFragment {

	public StoreChildItemRecyclerAdapter adapter;
	public RecyclerView recyclerView;
	public ViewGroup loadingContainer;
	public ContentLoadingProgressBar progressBar;
	public AppCompatTextView messageText;
	public AppCompatButton retryButton;
	public ListItem listItem;
	public ArrayList items;
	public String searchQuery, searchType, searchTag, callerSource;
	public boolean loadMoreSupported;
	/** itemCount is the offset of the next page; totalCount stays -1 until a page tells it. */
	public int spanCount = 2, pageSize = 2, itemCount = 0, totalCount = -1;

	@Override
	public final void readArguments(Bundle arguments) {
		if (arguments != null) {
			listItem = (ListItem) arguments.getSerializable("key:data-list-item");
			loadMoreSupported = arguments.getBoolean("key:load-more-supported", false);
			searchQuery = arguments.getString("key:search-query");
			searchType = arguments.getString("key:search-type");
			// With no caller source in the arguments, "Search prebuy" is used; with no arguments
			// at all, callerSource stays null.
			callerSource = arguments.getString("key:intent-caller-source", "Search prebuy");
		}
	}

	@Override
	public final String getDefaultScreenName() {
		return FragmentSearchSeeAll.class.getSimpleName();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_home_store;
	}

	@Override
	public final void bindContentView(View baseView) {
		recyclerView = baseView.findViewById(R.id.recycler_view);
		loadingContainer = baseView.findViewById(R.id.loading_container);
		progressBar = baseView.findViewById(R.id.progress);
		messageText = baseView.findViewById(R.id.tv_loading_text);
		retryButton = baseView.findViewById(R.id.loading_retry_button);
		retryButton.setOnClickListener(v -> loadData());
	}

	@Override
	public final void initData() {
		spanCount = Util.getColumnCount(getActivity());
		// Each page asks for as many results as there are columns; when every page comes back
		// full, 3 columns give requests of 3 at offsets 0, 3 and 6.
		pageSize = spanCount;
		items = new ArrayList<>();
		if (listItem != null && listItem.getBulkItems() != null) {
			items.addAll(listItem.getBulkItems());
		}
		// Seeded rows count as already loaded, so the first request continues after them.
		itemCount = items.size();
		// An explicit search type wins; only a missing or empty one falls back to the parent
		// tone's type.
		if (TextUtils.isEmpty(searchType) && listItem != null && listItem.getParent() instanceof RingBackToneDTO) {
			searchType = ((RingBackToneDTO) listItem.getParent()).getType();
		}
	}

	@Override
	public final void initViews(View view) {
		adapter = new StoreChildItemRecyclerAdapter(getChildFragmentManager(), itemClickListener, callerSource, items);
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
		// With no item animator, appended rows and change notifications show without animation.
		recyclerView.setItemAnimator(null);
		recyclerView.setAdapter(adapter);
		if (loadMoreSupported) {
			adapter.loadMoreListener = new FragmentLoadMoreChipListener(this, 4);
			recyclerView.addOnScrollListener(adapter.scrollListener);
		}
		// An empty seed triggers the first request here; seeded rows are shown at once, and later
		// pages wait for load-more when paging is on.
		if (items.isEmpty()) {
			loadData();
		} else {
			showContent();
		}
	}

	/** The search category of this list; an unknown type searches every category. */
	public final APIRequestParameters.SearchCategoryType getCategory() {
		if (searchType != null) {
			for (APIRequestParameters.SearchCategoryType type : APIRequestParameters.SearchCategoryType.values()) {
				// Matched against the enum names without regard to case, so "album" selects ALBUM;
				// no match or a null type falls back to ALL.
				if (type.name().equalsIgnoreCase(searchType)) return type;
			}
		}
		return APIRequestParameters.SearchCategoryType.ALL;
	}

	/** Requests the next page (offset itemCount, pageSize results) of the query in this category. */
	public final void loadData() {
		// With no query nothing is requested, and the list, possibly empty, is shown.
		if (TextUtils.isEmpty(searchQuery)) {
			showContent();
			return;
		}
		// The full loading view only covers an empty list; with rows already shown, a page loads
		// behind them.
		if (items.isEmpty()) {
			recyclerView.setVisibility(View.GONE);
			loadingContainer.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			messageText.setVisibility(View.GONE);
			retryButton.setVisibility(View.GONE);
		}
		// Set before the call and cleared by FragmentSearchSeeAll$2 on either reply.
		adapter.loadingMore = true;
		SearchAPIRequestParameters.Builder builder = new SearchAPIRequestParameters.Builder();
		builder.query = searchQuery;
		builder.offset = itemCount;
		builder.limit = pageSize;
		builder.searchCategory = getCategory();
		// The picked language, when there is one, is the only filter sent.
		if (!TextUtils.isEmpty(searchTag)) {
			builder.filters = new ArrayList<>();
			builder.filters.add(searchTag);
		}
		AppManager.getInstance().getConnector().searchContent(new SearchAPIRequestParameters(builder),
				new FragmentSearchSeeAll$2(this)).execute();
	}

	public final void showContent() {
		recyclerView.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.GONE);
	}

	public final void showError(String errorMessage) {
		recyclerView.setVisibility(View.GONE);
		loadingContainer.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		messageText.setText(errorMessage);
		messageText.setVisibility(View.VISIBLE);
		retryButton.setVisibility(View.VISIBLE);
	}

	/** A tapped tone opens the pre-buy screen with the shown list. */
	public final OnItemClickListener itemClickListener = new OnItemClickListener<RingBackToneDTO>() {
		@Override
		public void onItemClick(View view, RingBackToneDTO item, int position, Pair... pairs) {
			Bundle bundle = new Bundle();
			// The pre-buy screen gets a new list holding the current rows, so rows appended here
			// later do not change it, and paging is turned off there.
			bundle.putSerializable("key:data-list-item", new ListItem(listItem != null ? listItem.getParent() : null, new ArrayList<>(items)));
			bundle.putString("key:intent-caller-source", callerSource);
			bundle.putInt("key:data-item-position", position);
			bundle.putBoolean("key:load-more-supported", false);
			getBaseActivity().openActivity(PreBuyActivity.class, bundle, false, false);
		}
	};
}
