/*
 * Shows shuffle items in a vertical list and, when paging is allowed and a chart id exists,
 * fetches more from the connector's dynamic chart call. initData seeds items from the list item
 * and sets loadedCount and canLoadMore. initViews attaches the adapter's scroll listener and then
 * starts the first fetch, shows the error view or shows the list. Each fetch removes the null
 * footer entry before appending, adds the returned items, moves loadedCount forward and stops
 * paging on an empty page. A failure shows the error view only when nothing is listed, and a toast
 * otherwise.
 */
package com.vallevel.rbtsdkui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.adapter.MusicShuffleRecyclerAdapter;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List of shuffles (MusicShuffleSeeAllActivity): the shuffles of the list item first, then, when
 * a chart id came with the arguments and paging is on, further pages of that chart. A null entry
 * at the end is the loading footer row of the adapter.
 */
public class FragmentMusicShuffle extends BaseFragment {

	public MusicShuffleRecyclerAdapter adapter;
	public RecyclerView recyclerView;
	public ViewGroup loadingContainer;
	public ContentLoadingProgressBar progressBar;
	public AppCompatTextView messageText;
	public AppCompatButton retryButton;
	public ListItem listItem;
	public String chartId;
	public boolean isSystemShuffle, loadMoreSupported;
	/** Off once a page comes back empty or without a chart to page through. */
	public boolean canLoadMore;
	public ArrayList<Object> items = new ArrayList<>();
	/** -1 until a page tells the chart's size; loadedCount is the offset of the next page. */
	public int totalCount = -1, loadedCount = 0;

	@Override
	public final void readArguments(Bundle arguments) {
		if (arguments != null) {
			listItem = (ListItem) arguments.getSerializable("key:data-list-item");
			chartId = (String) arguments.getSerializable("key:data-chart-id");
			isSystemShuffle = arguments.getBoolean("key:is-system-shuffle", false);
			loadMoreSupported = arguments.getBoolean("key:load-more-supported", false);
		}
	}

	@Override
	public final String getDefaultScreenName() {
		return FragmentMusicShuffle.class.getSimpleName();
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
		retryButton.setOnClickListener(new FragmentViewClickListener(this, 2));
	}

	@Override
	public final void initData() {
		items.clear();
		if (listItem != null && listItem.getBulkItems() != null) {
			items.addAll(listItem.getBulkItems());
		}
		// Counted before any footer is added, so the first request starts right after the seeded
		// items: 10 seeded items give an offset of 10.
		loadedCount = items.size();
		canLoadMore = loadMoreSupported && !TextUtils.isEmpty(chartId);
	}

	@Override
	public final void initViews(View view) {
		adapter = new MusicShuffleRecyclerAdapter(getChildFragmentManager(), items, null, null);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		if (canLoadMore) {
			adapter.loadMoreListener = new FragmentLoadMoreChipListener(this, 2);
			recyclerView.addOnScrollListener(adapter.scrollListener);
		}
		// There are three starts. With nothing seeded but paging possible, the first page loads
		// behind a footer row. With nothing seeded and no paging, the not-found error shows. With
		// anything seeded, the list shows at once.
		if (items.isEmpty() && canLoadMore) {
			showLoadingFooter();
			loadNextBatch();
		} else if (items.isEmpty()) {
			showError(getString(R.string.baseline_content_not_found));
		} else {
			showContent();
		}
	}

	/** Requests the next page of the chart from loadedCount on. */
	public final void loadNextBatch() {
		// Without a chart id there is nothing to page, so paging is switched off and any footer is
		// removed.
		if (TextUtils.isEmpty(chartId)) {
			canLoadMore = false;
			hideLoadingFooter();
			return;
		}
		AppManager.getInstance().getConnector().fetchDynamicChartTracks(loadedCount, new AppBaselineCallback<DynamicChartItemDTO>() {
			@Override
			public void success(DynamicChartItemDTO result) {
				if (!isAdded()) return;
				// The footer must come off before the new items are appended, or it would stay
				// between the old and new rows.
				hideLoadingFooter();
				adapter.loadMoreRequested = false;
				List<RingBackToneDTO> list = result != null ? result.getItems() : null;
				// The total is taken only when the string is all digits; otherwise the previous
				// totalCount stays.
				if (result != null && result.getTotal_item_count() != null && TextUtils.isDigitsOnly(result.getTotal_item_count())) {
					totalCount = Integer.parseInt(result.getTotal_item_count());
				}
				if (list == null || list.isEmpty()) {
					// An empty or missing page ends paging; in this class only initData sets
					// canLoadMore again.
					canLoadMore = false;
				} else {
					items.addAll(list);
					// loadedCount moves on by the page's size, so 10 seeded items plus a page of
					// 20 make the next offset 30.
					loadedCount += list.size();
					recyclerView.post(new FragmentUpdateRunnable(FragmentMusicShuffle.this, 8));
				}
				if (items.isEmpty()) {
					showError(getString(R.string.baseline_content_not_found));
				} else {
					showContent();
				}
			}

			@Override
			public void failure(String errorMessage) {
				if (!isAdded()) return;
				hideLoadingFooter();
				adapter.loadMoreRequested = false;
				// A failed first load replaces the list with the error view and its retry button.
				// A failed later page keeps the list and shows a toast, with canLoadMore left on.
				if (items.isEmpty()) {
					showError(errorMessage);
				} else {
					getBaseActivity().showShortToast(errorMessage);
				}
			}
		}, chartId);
	}

	/** Adds the footer row (a null entry) unless it is already there. */
	public final void showLoadingFooter() {
		// Adds a footer only to an empty list or to one whose last entry is a real item, so at
		// most one null sits at the end.
		if (items.isEmpty() || items.get(items.size() - 1) != null) {
			items.add(null);
			recyclerView.post(new FragmentUpdateRunnable(this, 3));
		}
	}

	public final void hideLoadingFooter() {
		if (!items.isEmpty() && items.get(items.size() - 1) == null) {
			items.remove(items.size() - 1);
			// After removal the size equals the footer's old index: 5 items plus the footer is
			// size 6, the footer at index 5 is removed and position 5 is reported.
			adapter.notifyItemRemoved(items.size());
		}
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
}
