/*
 * Refreshes FragmentActRbt's adapter: kinds 1 and 2 rebind the whole list, while 0 and every other
 * value refresh only the row at index 1.
 */
package com.vallevel.rbtsdkui.fragment;

public final class FragmentActRbtAdapterRunnable implements Runnable
{
	public final int kind;
	public final FragmentActRbt fragment;

	public FragmentActRbtAdapterRunnable(FragmentActRbt receiver, int i) {
		this.kind = i;
		this.fragment = receiver;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				this.fragment.adapter.notifyItemChanged(1);
				return;
			case 1:
			case 2:
				this.fragment.adapter.notifyDataSetChanged();
				return;
			default:
				this.fragment.adapter.notifyItemChanged(1);
				return;
		}
	}

}
