/*
 * Shows every tone of a store list item in a paged grid. initData seeds items from the ListItem's
 * bulk tones and works out a chart id from the parent's type, and initViews relies on the items
 * and listItem it sets. initViews builds the adapter and grid and sets the expected total. When
 * load-more is on, loadMore appends pageSize null placeholders and requests the next page at
 * offset loadedCount, picking the recommendation, daily-playlist or chart API. The matching $4, $1
 * or $3 callback then swaps the placeholders for the results. Tapping a tone opens a chart screen
 * or the pre-buy screen with a placeholder-free copy of the list.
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
import com.vallevel.rbtsdkui.activities.ArtistSeeAllActivity;
import com.vallevel.rbtsdkui.activities.PreBuyActivity;
import com.vallevel.rbtsdkui.activities.StoreContentActivity;
import com.vallevel.rbtsdkui.adapter.StoreChildItemRecyclerAdapter;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.model.ListItem;
import com.vallevel.rbtsdkui.util.Util;

import java.util.ArrayList;
import java.util.List;

public class FragmentStoreSeeAll extends BaseFragment {

	public StoreChildItemRecyclerAdapter adapter;
	public String callerSource;
	public RecyclerView recyclerView;
	public ViewGroup loadingContainer;
	public ContentLoadingProgressBar progressBar;
	public AppCompatTextView messageText;
	public AppCompatButton retryButton;
	public ListItem listItem;
	/**
	 * Raw list shared with the adapter and the page callbacks. It holds RingBackToneDTO entries
	 * plus trailing nulls while a page is loading.
	 */
	public ArrayList items;
	/**
	 * These defaults are replaced in initData, where pageSize is set equal to the column count, so
	 * each load adds exactly one grid row of placeholders.
	 */
	public int columnCount = 2, pageSize = 2;
	/**
	 * loadedCount counts real tones only and is the offset sent with the next page request;
	 * totalItemCount stays -1 until initViews sets it.
	 */
	public int loadedCount = 0, totalItemCount = -1;
	public boolean loadMoreSupported;
	public boolean isRecommendationChart = false;
	public boolean isDailyPlaylist = false;
	public RecommendationDTO recommendation;

	public FragmentStoreSeeAll() {
	}

	/**
	 * The three argument keys used here are the ones readArguments reads back.
	 */
	public static FragmentStoreSeeAll newInstance(ListItem listItem, String callerSource, boolean loadMoreSupported) {
		FragmentStoreSeeAll fragment = new FragmentStoreSeeAll();
		Bundle args = new Bundle();
		args.putString("key:intent-caller-source", callerSource);
		args.putSerializable("key:data-list-item", listItem);
		args.putBoolean("key:load-more-supported", loadMoreSupported);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void readArguments(Bundle arguments) {
		if (arguments != null) {
			callerSource = arguments.getString("key:intent-caller-source", null);
			listItem = (ListItem) arguments.getSerializable("key:data-list-item");
			loadMoreSupported = arguments.getBoolean("key:load-more-supported", false);
		}
	}

	@Override
	public final String getDefaultScreenName() {
		return FragmentStoreSeeAll.class.getSimpleName();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_home_store;
	}

	@Override
	public final void bindContentView(View baseView) {
		if (baseView != null) {
			baseView.setPadding(0, 0, 0, 0);
		}
		recyclerView = baseView.findViewById(R.id.recycler_view);
		loadingContainer = baseView.findViewById(R.id.loading_container);
		progressBar = baseView.findViewById(R.id.progress);
		messageText = baseView.findViewById(R.id.tv_loading_text);
		retryButton = baseView.findViewById(R.id.loading_retry_button);
		retryButton.setOnClickListener(retryListener);
		// Top padding together with clipToPadding(false) starts the first row below a margin while
		// letting rows scroll through that margin area.
		recyclerView.setPaddingRelative(0, (int) getResources().getDimension(R.dimen.rbt_margin_medium), 0, 0);
		recyclerView.setClipToPadding(false);
	}

	@Override
	public final void initData() {
		// With 3 columns, for example, pageSize becomes 3, and one load adds 3 placeholders.
		columnCount = Util.getColumnCount(getActivity());
		pageSize = columnCount;
		if (listItem != null) {
			items = new ArrayList<>();
			List<RingBackToneDTO> bulkList = listItem.getBulkItems();

			// Starting loadedCount at the bulk count makes the first request ask for the tones
			// that follow the preloaded ones.
			if (bulkList != null && bulkList.size() > 0) {
				items.addAll(bulkList);
				loadedCount = items.size();
			}

			// The chart id depends on the parent's type; a RecommendationDTO also sets the
			// recommendation or daily-playlist flag from its chart type. If no id results, for
			// example with a null parent or a parent of another type, paging is turned off and
			// only the bulk tones are shown.
			String chartId = null;
			if (listItem.getParent() != null) {
				if (listItem.getParent() instanceof DynamicChartItemDTO) {
					chartId = String.valueOf(((DynamicChartItemDTO) listItem.getParent()).getId());
				} else if (listItem.getParent() instanceof ChartItemDTO) {
					chartId = String.valueOf(((ChartItemDTO) listItem.getParent()).getId());
				} else if (listItem.getParent() instanceof RecommendationDTO) {
					recommendation = (RecommendationDTO) listItem.getParent();
					chartId = recommendation.getSessionId();
					if ("chart_type:recommendation".equals(recommendation.getChartType()))
						isRecommendationChart = true;
					if ("chart_type:daily_playlist".equals(recommendation.getChartType()))
						isDailyPlaylist = true;
				} else if (listItem.getParent() instanceof RingBackToneDTO) {
					chartId = ((RingBackToneDTO) listItem.getParent()).getId();
				}
			}

			if (chartId == null) {
				loadMoreSupported = false;
			}
		}
	}

	@Override
	public final void initViews(View view) {
		recyclerView.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.GONE);
		if (items != null) {
			adapter = new StoreChildItemRecyclerAdapter(getChildFragmentManager(), itemClickListener, callerSource, items);
			adapter.registerBus();

			// Starts at pageSize and is replaced by the parent's count. A RingBackToneDTO parent
			// replaces it only when chart_item_count is non-empty and all digits; "12" gives 12,
			// while "" keeps pageSize.
			totalItemCount = pageSize;
			if (listItem.getParent() != null) {
				if (listItem.getParent() instanceof DynamicChartItemDTO) {
					totalItemCount = Integer.parseInt(((DynamicChartItemDTO) listItem.getParent()).getTotal_item_count());
				} else if (listItem.getParent() instanceof ChartItemDTO) {
					totalItemCount = ((ChartItemDTO) listItem.getParent()).getTotalItemCount();
				} else if (listItem.getParent() instanceof RecommendationDTO) {
					totalItemCount = ((RecommendationDTO) listItem.getParent()).getTotalItemCount();
				} else if (listItem.getParent() instanceof RingBackToneDTO) {
					String chartItemCount = ((RingBackToneDTO) listItem.getParent()).getChart_item_count();
					if (!TextUtils.isEmpty(chartItemCount) && TextUtils.isDigitsOnly(chartItemCount)) {
						totalItemCount = Integer.parseInt(chartItemCount);
					}
				}
			}

			if (adapter != null) {
				recyclerView.setHasFixedSize(false);
				recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
				recyclerView.setItemAnimator(null);
				recyclerView.setAdapter(adapter);
				// The load-more listener and the scroll listener are attached only when paging is
				// enabled.
				if (loadMoreSupported) {
					adapter.loadMoreListener = new FragmentLoadMoreChipListener(this, 6);
					recyclerView.addOnScrollListener(adapter.scrollListener);
				}
			}

			// An empty list cannot be scrolled, so the first page is requested at once.
			if (items.size() < 1) {
				if (loadMoreSupported) {
					loadMore();
				}
			}
		} else {
			// items is null only when no ListItem was supplied.
			showError(getString(R.string.baseline_content_not_found));
		}
	}

	public final OnItemClickListener itemClickListener = new OnItemClickListener<RingBackToneDTO>() {
		@Override
		public void onItemClick(View view,
				RingBackToneDTO bulkItems,
				int position,
				Pair[] pairs) {
			// A chart tile opens ArtistSeeAllActivity when its display type is CIRCLE_MEDIUM, and
			// StoreContentActivity otherwise.
			if (bulkItems.getType().equals(APIRequestParameters.EMode.CHART.value())) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("key:data-item", new ListItem(bulkItems));
				bundle.putString("key:intent-caller-source", callerSource);
				if (bulkItems.getDisplayType() != null && bulkItems.getDisplayType().equalsIgnoreCase(StoreChildItemRecyclerAdapter.DisplayType.CIRCLE_MEDIUM.name())) {
					getBaseActivity().openActivity(ArtistSeeAllActivity.class, bundle, false, false);
				} else {
					getBaseActivity().openActivity(StoreContentActivity.class, bundle, false, false);
				}
			} else if (bulkItems.getType().equals(APIRequestParameters.EMode.RINGBACK.value())) {
				Bundle bundle = new Bundle();
				// The copy is stripped of placeholders so the displayed list keeps its loading
				// rows. Placeholders sit at the end, so position still points at the same tone in
				// the copy.
				ArrayList copyList = new ArrayList<>(items);
				Object parentObject = listItem.getParent();
				removePlaceholders(copyList);
				bundle.putSerializable("key:data-list-item",
						new ListItem(parentObject, copyList));
				bundle.putBoolean("key:transition-supported", false);
				bundle.putString("key:intent-caller-source", callerSource);
				bundle.putInt("key:data-item-position", position);
				bundle.putBoolean("key:load-more-supported", loadMoreSupported);
				// With no shared-element pairs the pre-buy screen opens directly; with pairs the
				// tap goes through handleRecordPermission.
				if (pairs.length < 1) {
					getBaseActivity().openActivity(PreBuyActivity.class, bundle, false, false);
				} else {
					if (getBaseActivity() != null) {
						getBaseActivity().handleRecordPermission(bundle, pairs);
					}
				}
			}
		}
	};

	@Override
	public final void onStart() {
		super.onStart();
		// Bus registration follows onStart/onStop so the adapter listens only while the fragment
		// is started.
		if (adapter != null) {
			adapter.registerBus();
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		if (adapter != null) {
			adapter.unregisterBus();
		}
	}

	/**
	 * Hides the grid and the spinner and shows the message with the retry button.
	 */
	public final void showError(String errorMessage) {
		recyclerView.setVisibility(View.GONE);
		loadingContainer.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		messageText.setText(errorMessage);
		messageText.setVisibility(View.VISIBLE);
		retryButton.setVisibility(View.VISIBLE);
	}

	// Drops the trailing null loading placeholders from the list
	public final void removePlaceholders(ArrayList itemsList) {
		// Only the last pageSize slots are checked, walking backward so that each remove(i) leaves
		// the lower indices valid. For example, with size 8 and pageSize 2, indices 7 and 6 are
		// checked. A list shorter than pageSize is left untouched.
		if (loadMoreSupported && items.size() >= 1) {
			try {

				if (itemsList.size() >= pageSize) {
					int fromIndex = itemsList.size() - 1;
					for (int i = fromIndex; i > fromIndex - (pageSize); i--) {
						if (itemsList.get(i) == null) {
							itemsList.remove(i);
						}
					}
				}

				// The refresh is posted whether or not any placeholder was removed.
				recyclerView.post(() -> adapter.notifyDataSetChanged());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void loadMore() {
		if (!loadMoreSupported) {
			return;
		}

		if (loadMoreSupported) {
			try {
				// null entries are shown as loading placeholders
				for (int i = 0; i < pageSize; i++) {
					items.add(null);
				}
				recyclerView.post(new FragmentUpdateRunnable(this, 10));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The chart id is worked out again here rather than kept from initData.
		String chartId = null;
		try {
			if (listItem.getParent() != null) {
				if (listItem.getParent() instanceof DynamicChartItemDTO) {
					chartId = String.valueOf(((DynamicChartItemDTO) listItem.getParent()).getId());
				} else if (listItem.getParent() instanceof ChartItemDTO) {
					chartId = String.valueOf(((ChartItemDTO) listItem.getParent()).getId());
				} else if (listItem.getParent() instanceof RecommendationDTO) {
					chartId = ((RecommendationDTO) listItem.getParent()).getSessionId();
				} else if (listItem.getParent() instanceof RingBackToneDTO) {
					chartId = ((RingBackToneDTO) listItem.getParent()).getId();
				}
			}


			// Recommendation and daily-playlist charts page by session id, and other charts by
			// chartId; all three pass loadedCount as the offset.
			if (isRecommendationChart) {
				AppManager.getInstance().getConnector().getRecommendationContent(loadedCount,
						new FragmentStoreSeeAll$4(this), recommendation.getSessionId());
			} else if (isDailyPlaylist) {
				AppManager.getInstance().getConnector().getDailyPlaylistContent(loadedCount,
						new FragmentStoreSeeAll$1(this), recommendation.getSessionId());
			} else {
				AppManager.getInstance().getConnector().getChartContent(loadedCount,
						new FragmentStoreSeeAll$3(this), chartId);
			}
		} catch (Exception e) {
			// If the request cannot be started, the placeholders are removed and loadingMore is
			// reset so that a later scroll can try again.
			e.printStackTrace();
			removePlaceholders(items);
			adapter.loadingMore = false;
		}

	}

	/**
	 * Field initializers run before bindContentView, so this listener already exists when it is
	 * attached to the retry button.
	 */
	public final FragmentViewClickListener retryListener = new FragmentViewClickListener(this, 4);
}
