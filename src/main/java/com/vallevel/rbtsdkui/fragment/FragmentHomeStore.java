/*
 * Shows the store as a RecyclerView whose items list begins with a null placeholder for the banner
 * header, followed by one ListItem per chart. With a list item argument the rows are built once in
 * initData and nothing is fetched. Otherwise initViews asks the connector for banners and the
 * first page, and FragmentHomeStoreModel$2 passes each reply to FragmentHomeStorePresenter, which
 * appends rows, advances currentPage and switches between the loading, content and error views.
 * Later pages are requested when a downward scroll reaches the last adapter position; the
 * adapter's loadingMore flag blocks a second request until a reply clears it.
 */
package com.vallevel.rbtsdkui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.adapter.StoreRootRecyclerViewAdapter;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The store tab: a banner header and one row per store chart, paged through the connector's store
 * pages. In promo mode ("Promo" argument) the rows come from the promo chart instead, one page only.
 * A list item in the arguments (store content screen) shows its charts without paging.
 */
public class FragmentHomeStore extends BaseFragment {

	public String callerSource;
	public ListItem listItem;
	public boolean promo;
	public String promoChartId;

	/** items[0] stands under the banner header; rows start at index 1. */
	public final ArrayList items = new ArrayList();
	public ArrayList extraItems;
	public StoreRootRecyclerViewAdapter storeAdapter;
	public FragmentHomeStorePresenter presenter;
	/**
	 * totalCount is -1 until known. currentPage is the next page to request, and lastRequestedPage
	 * is the one already asked for, with -1 meaning none is pending or the last request failed.
	 */
	public int totalCount = -1;
	public int currentPage = 0;
	public int lastRequestedPage = -1;
	public boolean filterEnabled;
	public String filterValue;
	public boolean refreshPending;

	public RecyclerView recyclerView;
	public ViewGroup loadingContainer;
	public ContentLoadingProgressBar progressBar;
	public AppCompatTextView messageText;
	public AppCompatButton retryButton;

	public FragmentHomeStore() {
	}

	public static FragmentHomeStore newInstance(String callerSource, ListItem listItem) {
		FragmentHomeStore fragment = new FragmentHomeStore();
		Bundle args = new Bundle();
		args.putString("key:intent-caller-source", callerSource);
		args.putSerializable("key:data-list-item", listItem);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void readArguments(Bundle arguments) {
		if (arguments != null) {
			callerSource = arguments.getString("key:intent-caller-source", null);
			listItem = (ListItem) arguments.getSerializable("key:data-list-item");
			Object promoValue = arguments.getSerializable("Promo");
			promo = promoValue instanceof Boolean && (Boolean) promoValue;
			Object chartValue = arguments.getSerializable("promoChartId");
			promoChartId = chartValue != null ? String.valueOf(chartValue) : null;
		}
	}

	@Override
	public final String getDefaultScreenName() {
		return FragmentHomeStore.class.getSimpleName();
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
		// Clearing lastRequestedPage lets loadPage ask again for the same currentPage that failed;
		// without it the guard in loadPage would drop the retry.
		retryButton.setOnClickListener(v -> {
			lastRequestedPage = -1;
			showLoading();
			loadPage();
		});
	}

	@Override
	public final void initData() {
		presenter = new FragmentHomeStorePresenter(this);
		items.clear();
		// The null placeholder at index 0 is added even when a list item is given, so rows always
		// start at index 1.
		items.add(null);
		if (listItem != null) {
			// A given list item: its entries are the rows, nothing more is requested.
			for (Object entry : listItem.getBigItemList()) {
				// Entries that are not ListItems are wrapped, with their child items taken from
				// RingBackToneDTO.getItems(), or null for any other type.
				items.add(entry instanceof ListItem ? entry : new ListItem(entry, asList(entry)));
			}
			// The count leaves out the placeholder: three entries give a size of 4 and a
			// totalCount of 3.
			totalCount = items.size() - 1;
		}
	}

	private static List asList(Object entry) {
		if (entry instanceof com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO) {
			return ((com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO) entry).getItems();
		}
		return null;
	}

	@Override
	public final void initViews(View view) {
		storeAdapter = new StoreRootRecyclerViewAdapter(callerSource, items, getChildFragmentManager());
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(storeAdapter);
		if (listItem != null) {
			showContent();
			return;
		}
		storeAdapter.loadMoreListener = new FragmentHomeStoreLoadMoreListener(this, 0);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView rv, int dx, int dy) {
				LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
				// Fires only on a downward scroll, when no load is running and the last visible
				// position is the adapter's last item. Setting loadingMore first stops the scroll
				// events that follow from firing again before the reply.
				if (dy > 0 && !storeAdapter.loadingMore && storeAdapter.loadMoreListener != null
						&& manager.findLastVisibleItemPosition() >= storeAdapter.getItemCount() - 1) {
					storeAdapter.loadingMore = true;
					storeAdapter.loadMoreListener.onLoadMore();
				}
			}
		});
		if (!promo) {
			AppManager.getInstance().getConnector().fetchUserLanguageContent(new AppBaselineCallback<Object>() {
				@Override
				public void failure(String message) {
				}

				@Override
				public void success(Object banners) {
					// A reply that arrives after the fragment is detached, or that is not a List,
					// is dropped; the list is copied before it goes to the adapter.
					if (!isAdded() || !(banners instanceof List)) return;
					storeAdapter.banners = new ArrayList((List) banners);
					recyclerView.post(new FragmentHomeStoreRunnable(FragmentHomeStore.this, 0));
				}
			});
		}
		// The loading view stays until the presenter reports the first page or its failure.
		showLoading();
		loadPage();
	}

	/** Requests the current page (the promo chart in promo mode), once per page number. */
	public final void loadPage() {
		// Example: at currentPage 0 and lastRequestedPage -1, page 0 is requested and
		// lastRequestedPage becomes 0, so a second call before the reply returns here. After a
		// success currentPage is 1, and the next call requests page 1.
		if (currentPage == lastRequestedPage) return;
		lastRequestedPage = currentPage;
		if (promo) {
			AppManager.getInstance().getConnector().fetchPromoContent(new FragmentHomeStoreModel$2(presenter), promoChartId);
		} else {
			// The filter text is sent only when filterEnabled is set; otherwise an empty string
			// goes with the request.
			AppManager.getInstance().getConnector().fetchStorePage(currentPage, new FragmentHomeStoreModel$2(presenter), filterEnabled ? filterValue : "");
		}
	}

	/** Promo charts come in one page; a further store page is asked for by the load-more listener. */
	public final void loadMore() {
		if (!promo) loadPage();
	}

	/** Rebinds the footer row so its spinner follows loadingMore. */
	public final void updateLoadingState() {
		if (recyclerView != null && storeAdapter != null) {
			recyclerView.post(new FragmentHomeStoreRunnable(this, 1));
		}
	}

	public final void showLoading() {
		recyclerView.setVisibility(View.GONE);
		loadingContainer.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		messageText.setVisibility(View.GONE);
		retryButton.setVisibility(View.GONE);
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

	@Override
	public final void onStop() {
		super.onStop();
		// Removes the adapter's pending autoScrollTask from its handler while the fragment is
		// stopped; the adapter, handler or task may each be null, hence the checks.
		if (storeAdapter != null && storeAdapter.handler != null && storeAdapter.autoScrollTask != null) {
			storeAdapter.handler.removeCallbacks(storeAdapter.autoScrollTask);
		}
	}
}
