/*
 * Decides whether FragmentHomeStore should fetch more store content when its list asks to load
 * more. Both kinds first compare what is loaded with totalCount, where -1 means no total is known
 * yet, and clear the adapter's loadingMore flag when everything is loaded. Kind 0 requests the
 * current page through the connector with a callback bound to the presenter, and any other kind
 * calls the fragment's own loadMore.
 */
package com.vallevel.rbtsdkui.fragment;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.listener.OnLoadMoreListener;

import java.util.ArrayList;

public final class FragmentHomeStoreLoadMoreListener implements OnLoadMoreListener
{
	public final int kind;
	public final FragmentHomeStore fragment;

	public FragmentHomeStoreLoadMoreListener(FragmentHomeStore receiver, int kind) {
		this.kind = kind;
		this.fragment = receiver;
	}

	@Override
	public final void onLoadMore() {
		switch (this.kind) {
			case 0:
				FragmentHomeStore fragmentHomeStore = this.fragment;
				// Kind 0 subtracts 3 from the item count first: with totalCount 20, 23 items stop
				// loading but 22 do not.
				if (fragmentHomeStore.totalCount != -1 && fragmentHomeStore.items.size() - 3 >= fragmentHomeStore.totalCount) {
					fragmentHomeStore.storeAdapter.loadingMore = false;
					fragmentHomeStore.updateLoadingState();
				} else {
					fragmentHomeStore.updateLoadingState();
					try {
						int page = fragmentHomeStore.currentPage;
						// Skip a page that was already requested.
						if (page == fragmentHomeStore.lastRequestedPage) {
							return;
						}
						// Recording the page before the request makes a second call with the same
						// currentPage return at the check above.
						fragmentHomeStore.lastRequestedPage = page;
						FragmentHomeStorePresenter fragmentHomeStorePresenter = fragmentHomeStore.presenter;
						if (fragmentHomeStore.filterEnabled) {
							String str = fragmentHomeStore.filterValue;
							// The filter string is sent only when filtering is on; otherwise an
							// empty string is passed.
							AppManager.getInstance().getConnector().fetchStorePage(page, new FragmentHomeStoreModel$2(fragmentHomeStorePresenter), str);
						} else {
							AppManager.getInstance().getConnector().fetchStorePage(page, new FragmentHomeStoreModel$2(fragmentHomeStorePresenter), "");
						}
					} catch (Exception e) {
						// A request that throws clears loadingMore before the loading state is
						// refreshed.
						e.printStackTrace();
						fragmentHomeStore.storeAdapter.loadingMore = false;
						fragmentHomeStore.updateLoadingState();
					}
				}
				return;
			default:
				FragmentHomeStore fragmentHomeStore2 = this.fragment;
				ArrayList extraItems = fragmentHomeStore2.extraItems;
				// Extra items count only when there are at least two: with 15 items, 3 extras and
				// totalCount 18 loading stops, while a single extra adds nothing.
				int size = (extraItems == null || extraItems.size() <= 1) ? 0 : fragmentHomeStore2.extraItems.size();
				if (fragmentHomeStore2.totalCount != -1 && fragmentHomeStore2.items.size() + size >= fragmentHomeStore2.totalCount) {
					fragmentHomeStore2.storeAdapter.loadingMore = false;
					fragmentHomeStore2.updateLoadingState();
					return;
				}
				fragmentHomeStore2.updateLoadingState();
				try {
					fragmentHomeStore2.loadMore();
				} catch (Exception e3) {
					e3.printStackTrace();
					fragmentHomeStore2.storeAdapter.loadingMore = false;
					fragmentHomeStore2.updateLoadingState();
				}
				return;
		}
	}

}
