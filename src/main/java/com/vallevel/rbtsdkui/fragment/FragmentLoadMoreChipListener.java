/*
 * Passes list and chip callbacks from several fragments to the fragment they belong to, casting
 * the stored BaseFragment to the type each callback expects. onLoadMore checks whether more items
 * remain, with a total of -1 meaning unknown, then starts that fragment's next load. onChipClick
 * switches FragmentPreBuyAudio between its two chips and panel sets, and getText reruns a recent
 * search through the search activity's edit text.
 */
package com.vallevel.rbtsdkui.fragment;

import androidx.appcompat.widget.AppCompatEditText;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;

import com.vallevel.rbtsdkui.activities.RBTSDKSearchActivity;

import android.view.View;

import com.vallevel.rbtsdkui.adapter.RecentItemOnClickListener;
import com.vallevel.rbtsdkui.fragment.base.BaseFragment;
import com.vallevel.rbtsdkui.listener.OnLoadMoreListener;
import com.vallevel.rbtsdkui.widget.chip.OnChipClickListener;

// Listener shared by several fragments; kind selects the host fragment.
public final class FragmentLoadMoreChipListener implements OnLoadMoreListener, OnChipClickListener, RecentItemOnClickListener {
	/**
	 * onLoadMore reads kind as 0 FragmentActRbt, 1 FragmentHorizontalMusic, 2
	 * FragmentMusicShuffle, 4 FragmentSearchSeeAll and any other value FragmentStoreSeeAll;
	 * getText and onChipClick ignore kind, and a fragment of another type throws
	 * ClassCastException.
	 */
	public final int kind;
	public final BaseFragment fragment;

	public FragmentLoadMoreChipListener(BaseFragment receiver, int i) {
		this.kind = i;
		this.fragment = receiver;
	}

	/** A recent search tapped on the search tags page (kind 5) is searched again. */
	@Override
	public void getText(String text) {
		// The host activity must be an RBTSDKSearchActivity.
		RBTSDKSearchActivity activity = (RBTSDKSearchActivity) this.fragment.getActivity();
		SDKUtils.addQueryToRecentSearch(activity, text);
		// pendingSearch is raised before setText, so it is already set when any text listener on
		// the edit text runs.
		activity.searchContentFragment.pendingSearch = true;
		AppCompatEditText searchEditText = activity.getSearchEditText();
		searchEditText.setText(text);
		// The cursor is placed after the last character of the new text.
		searchEditText.setSelection(text.length());
	}

	@Override
	public void onLoadMore() {
		switch (this.kind) {
			// Kind 0 asks for the next page with no count check here.
			case 0:
				((FragmentActRbt) this.fragment).loadNextPage();
				return;
			case 1:
				FragmentHorizontalMusic fragmentHorizontalMusic = (FragmentHorizontalMusic) this.fragment;
				// With totalCount 20, loading continues at 19 items and stops at 20.
				if (fragmentHorizontalMusic.totalCount == -1 || fragmentHorizontalMusic.items.size() < fragmentHorizontalMusic.totalCount) {
					fragmentHorizontalMusic.loadNextPage();
					return;
				}
				return;
			case 2:
				FragmentMusicShuffle fragmentMusicShuffle = (FragmentMusicShuffle) this.fragment;
				// Music shuffle also needs canLoadMore set, and shows its loading footer before
				// the batch is requested.
				if ((fragmentMusicShuffle.totalCount == -1 || fragmentMusicShuffle.items.size() < fragmentMusicShuffle.totalCount) && fragmentMusicShuffle.canLoadMore) {
					fragmentMusicShuffle.showLoadingFooter();
					try {
						fragmentMusicShuffle.loadNextBatch();
						return;
					} catch (Exception e) {
						// If the request throws, the footer is hidden again and the adapter's
						// loadMoreRequested flag is cleared.
						e.printStackTrace();
						fragmentMusicShuffle.hideLoadingFooter();
						fragmentMusicShuffle.adapter.loadMoreRequested = false;
						return;
					}
				} else {
					return;
				}
			case 4:
				FragmentSearchSeeAll fragmentSearchSeeAll = (FragmentSearchSeeAll) this.fragment;
				if (fragmentSearchSeeAll.totalCount == -1 || fragmentSearchSeeAll.items.size() < fragmentSearchSeeAll.totalCount) {
					int spanCount = fragmentSearchSeeAll.spanCount;
					// pageSize becomes one more than the span count only when the last row is
					// partly filled: a span count of 3 with 7 items gives 4, while 6 items leave
					// pageSize as it was.
					if (fragmentSearchSeeAll.items.size() % spanCount != 0) {
						fragmentSearchSeeAll.pageSize = spanCount + 1;
					}
					fragmentSearchSeeAll.loadData();
					return;
				}
				return;
			default:
				FragmentStoreSeeAll fragmentStoreSeeAll = (FragmentStoreSeeAll) this.fragment;
				if (fragmentStoreSeeAll.totalItemCount == -1 || fragmentStoreSeeAll.items.size() < fragmentStoreSeeAll.totalItemCount) {
					// Here pageSize is always reset: with columnCount 2, 5 items give 3 and 4
					// items give 2.
					fragmentStoreSeeAll.pageSize = fragmentStoreSeeAll.columnCount + (fragmentStoreSeeAll.items.size() % fragmentStoreSeeAll.columnCount != 0 ? 1 : 0);
					fragmentStoreSeeAll.loadMore();
					return;
				}
				return;
		}
	}

	@Override
	public void onChipClick(View view) {
		FragmentPreBuyAudio fragmentPreBuyAudio = (FragmentPreBuyAudio) this.fragment;
		// Tapping the chip that is already selected does nothing; defaultChipId records which chip
		// is selected.
		if (view.getId() != fragmentPreBuyAudio.defaultChipId) {
			fragmentPreBuyAudio.stopPreview();
			// Highlight the tapped chip and swap which panels are shown.
			if (view.getId() == fragmentPreBuyAudio.primaryChip.getId()) {
				// With the primary chip selected, it takes the selected colors and the secondary
				// chip the unselected ones, and the top, middle and pager views fade in as the
				// hidden panel fades out.
				fragmentPreBuyAudio.primaryChip.setBackgroundColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_chip_selected));
				fragmentPreBuyAudio.primaryChip.setTextColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_chip_text_selected));
				fragmentPreBuyAudio.primaryChip.setStrokeColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_chip_selected));
				fragmentPreBuyAudio.secondaryChip.setBackgroundColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_card_background));
				fragmentPreBuyAudio.secondaryChip.setTextColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_chip_text_unselected));
				fragmentPreBuyAudio.secondaryChip.setStrokeColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_chip_text_unselected));
				fragmentPreBuyAudio.defaultChipId = fragmentPreBuyAudio.primaryChip.getId();
				FragmentPreBuyAudio.fadeOut(fragmentPreBuyAudio.hiddenPanel);
				FragmentPreBuyAudio.fadeIn(fragmentPreBuyAudio.topPanel);
				FragmentPreBuyAudio.fadeIn(fragmentPreBuyAudio.middlePanel);
				FragmentPreBuyAudio.fadeIn(fragmentPreBuyAudio.syncPager);
				// The album cross-fade runs forward for the primary chip and in reverse for the
				// secondary, each with 300, and only when it exists.
				if (fragmentPreBuyAudio.albumCrossFade != null) {
					fragmentPreBuyAudio.albumCrossFade.startTransition(300);
				}
			} else {
				// Selecting the secondary chip also turns auto-play off.
				fragmentPreBuyAudio.autoPlayAllowed = false;
				fragmentPreBuyAudio.primaryChip.setBackgroundColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_card_background));
				fragmentPreBuyAudio.primaryChip.setTextColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_chip_text_unselected));
				fragmentPreBuyAudio.primaryChip.setStrokeColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_chip_text_unselected));
				fragmentPreBuyAudio.secondaryChip.setBackgroundColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_chip_selected));
				fragmentPreBuyAudio.secondaryChip.setTextColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_chip_text_selected));
				fragmentPreBuyAudio.secondaryChip.setStrokeColor(fragmentPreBuyAudio.hostActivity.getColor(R.color.rbtsdkui_chip_selected));
				fragmentPreBuyAudio.defaultChipId = fragmentPreBuyAudio.secondaryChip.getId();
				FragmentPreBuyAudio.fadeOut(fragmentPreBuyAudio.topPanel);
				FragmentPreBuyAudio.fadeOut(fragmentPreBuyAudio.middlePanel);
				FragmentPreBuyAudio.fadeOut(fragmentPreBuyAudio.syncPager);
				FragmentPreBuyAudio.fadeIn(fragmentPreBuyAudio.hiddenPanel);
				if (fragmentPreBuyAudio.albumCrossFade != null) {
					fragmentPreBuyAudio.albumCrossFade.reverseTransition(300);
				}
			}
		}
	}

}
