/*
 * Posts an adapter notification for one row of FragmentActRbt: kind 0 reports a change, 1 a
 * removal, and any other value an insertion.
 */
package com.vallevel.rbtsdkui.fragment;

public final class ActRbtPositionRunnable implements Runnable
{
	public final int kind;
	public final FragmentActRbt fragment;
	public final int position;

	/**
	 * The position argument comes before kind.
	 */
	public ActRbtPositionRunnable(FragmentActRbt receiver, int i, int i2) {
		this.kind = i2;
		this.fragment = receiver;
		this.position = i;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				this.fragment.adapter.notifyItemChanged(this.position);
				return;
			case 1:
				this.fragment.adapter.notifyItemRemoved(this.position);
				return;
			default:
				this.fragment.adapter.notifyItemInserted(this.position);
				return;
		}
	}

}
