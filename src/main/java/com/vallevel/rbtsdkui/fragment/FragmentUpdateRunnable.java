/*
 * Applies a deferred UI update after work done by a fragment or one of its callbacks, and kind
 * decides the target's type. Activation callbacks dismiss FragmentActRbt's progress dialog and
 * reload its items, and contact fetching rebuilds that list. The music, search and store see-all
 * cases notify their adapters of rows added, removed or changed.
 */
package com.vallevel.rbtsdkui.fragment;

import java.util.ArrayList;

// Runnable shared by several fragments and callbacks; kind selects the target type.
public final class FragmentUpdateRunnable implements Runnable
{
	/**
	 * The target type must match kind: 0 RingtoneActivateCallback, 1 ActivateDialogCallback, 2
	 * FetchPhoneContacts, 3 to 6 and 8 FragmentMusicShuffle (3-5 footer row added, 6 footer row
	 * removed), 7 FragmentHorizontalMusic, 9 FragmentSearchContent, and any other value
	 * FragmentStoreSeeAll.
	 */
	public final int kind;
	/**
	 * Held as Object and cast in run according to kind.
	 */
	public final Object target;

	public FragmentUpdateRunnable(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				FragmentActRbt fragmentActRbt = ((RingtoneActivateCallback) this.target).fragment;
				fragmentActRbt.progressDialog.dismiss();
				fragmentActRbt.reloadItems();
				return;
			case 1:
				ActivateDialogListener dialogListener = ((ActivateDialogCallback) this.target).parent;
				// The dialog listener's fragment gets the same dismiss and reload as kind 0.
				dialogListener.fragment.progressDialog.dismiss();
				dialogListener.fragment.reloadItems();
				return;
			case 2:
				FragmentActRbt.FetchPhoneContacts fetchPhoneContacts = (FragmentActRbt.FetchPhoneContacts) this.target;
				FragmentActRbt fragmentActRbt3 = fetchPhoneContacts.rbtFragment;
				ArrayList arrayList = fragmentActRbt3.items;
				// The item list may be null; only an existing list is cleared before populateList
				// refills it.
				if (arrayList != null) {
					arrayList.clear();
				}
				fragmentActRbt3.populateList(fetchPhoneContacts.requestDto, false);
				if (fetchPhoneContacts.contactsEnabled) {
					// Paging restarts from page 0 with totalCount -1, the value the load-more
					// checks treat as no known total, before the first page is requested.
					fragmentActRbt3.pageOffset = 0;
					fragmentActRbt3.totalCount = -1;
					fragmentActRbt3.currentPage = 0;
					fragmentActRbt3.loadNextPage();
					return;
				}
				return;
			case 3:
				FragmentMusicShuffle fragmentMusicShuffle = (FragmentMusicShuffle) this.target;
				// The new row is the last item, at index size - 1.
				fragmentMusicShuffle.adapter.notifyItemInserted(fragmentMusicShuffle.items.size() - 1);
				return;
			case 4:
				FragmentMusicShuffle fragmentMusicShuffle2 = (FragmentMusicShuffle) this.target;
				fragmentMusicShuffle2.adapter.notifyItemInserted(fragmentMusicShuffle2.items.size() - 1);
				return;
			case 5:
				FragmentMusicShuffle fragmentMusicShuffle3 = (FragmentMusicShuffle) this.target;
				fragmentMusicShuffle3.adapter.notifyItemInserted(fragmentMusicShuffle3.items.size() - 1);
				return;
			case 6:
				FragmentMusicShuffle fragmentMusicShuffle4 = (FragmentMusicShuffle) this.target;
				// The removal is notified at index items.size(), one past the last remaining item,
				// and the list then returns to the top.
				fragmentMusicShuffle4.adapter.notifyItemRemoved(fragmentMusicShuffle4.items.size());
				fragmentMusicShuffle4.recyclerView.scrollToPosition(0);
				return;
			case 7:
				FragmentHorizontalMusic fragmentHorizontalMusic = (FragmentHorizontalMusic) this.target;
				// The last page of rows is reported as inserted: with 30 items and page 10, rows
				// 20 to 29.
				fragmentHorizontalMusic.adapter.notifyItemRangeInserted((fragmentHorizontalMusic.items.size() - fragmentHorizontalMusic.page), fragmentHorizontalMusic.page);
				return;
			case 8:
				((FragmentMusicShuffle) this.target).adapter.notifyDataSetChanged();
				return;
			case 9:
				((FragmentSearchContent) this.target).adapter.notifyDataSetChanged();
				return;
			default:
				FragmentStoreSeeAll fragmentStoreSeeAll = (FragmentStoreSeeAll) this.target;
				// The same range arithmetic uses pageSize: 24 items and pageSize 8 insert rows 16
				// to 23, after which the list is scrolled down by 100 pixels.
				fragmentStoreSeeAll.adapter.notifyItemRangeInserted((fragmentStoreSeeAll.items.size() - fragmentStoreSeeAll.pageSize), fragmentStoreSeeAll.pageSize);
				fragmentStoreSeeAll.recyclerView.scrollBy(0, 100);
				return;
		}
	}

}
