/*
 * Refreshes one row of FragmentDiscover's adapter; every kind value issues the same
 * notifyItemChanged on the stored index.
 */
package com.vallevel.rbtsdkui.fragment;

public final class FragmentDiscoverIndexRunnable implements Runnable
{
	public final int kind;
	public final FragmentDiscover fragment;
	public final int index;

	/**
	 * The index argument comes first and kind second, so FragmentDiscoverIndexRunnable(f, 4, 0)
	 * refreshes row 4.
	 */
	public FragmentDiscoverIndexRunnable(FragmentDiscover receiver, int i, int i2) {
		this.kind = i2;
		this.fragment = receiver;
		this.index = i;
	}

	@Override
	public final void run() {
		int i = this.kind;
		if (i != 0) {
			switch (i) {
				case 1:
					this.fragment.adapter.notifyItemChanged(this.index);
					return;
				case 2:
					this.fragment.adapter.notifyItemChanged(this.index);
					return;
				default:
					this.fragment.adapter.notifyItemChanged(this.index);
					return;
			}
		} else {
			this.fragment.adapter.notifyItemChanged(this.index);
		}
	}

}
