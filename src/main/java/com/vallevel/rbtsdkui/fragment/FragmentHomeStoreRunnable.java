/*
 * Applies a deferred refresh to FragmentHomeStore's store list: kind 0 and values above 2 rebind
 * everything, 1 refreshes the last row, and 2 refreshes rows 1 and 2.
 */
package com.vallevel.rbtsdkui.fragment;

import com.vallevel.rbtsdkui.adapter.StoreRootRecyclerViewAdapter;

public final class FragmentHomeStoreRunnable implements Runnable
{
	public final int kind;
	public final FragmentHomeStore fragment;

	public FragmentHomeStoreRunnable(FragmentHomeStore receiver, int i) {
		this.kind = i;
		this.fragment = receiver;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				this.fragment.storeAdapter.notifyDataSetChanged();
				return;
			case 1:
				// Refreshes the last row of the store list.
				StoreRootRecyclerViewAdapter storeRootRecyclerViewAdapter = this.fragment.storeAdapter;
				storeRootRecyclerViewAdapter.notifyItemChanged(storeRootRecyclerViewAdapter.getItemCount() - 1);
				return;
			case 2:
				FragmentHomeStore fragmentHomeStore = this.fragment;
				fragmentHomeStore.storeAdapter.notifyItemChanged(1);
				fragmentHomeStore.storeAdapter.notifyItemChanged(2);
				// refreshPending is cleared only after both rows have been notified.
				fragmentHomeStore.refreshPending = false;
				return;
			default:
				this.fragment.storeAdapter.notifyDataSetChanged();
				return;
		}
	}

}
