package com.vallevel.rbtsdkui.fragment;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;

// Notifies the owning fragment's adapter of an inserted item range; kind selects the callback type.
public final class BaselineNotifyRunnable implements Runnable
{
	public final int kind;
	public final Object callback;
	public final int start;
	public final int count;

	/**
	 * Arguments are start, count, then kind. All three are ints, so a wrong order still compiles.
	 */
	public BaselineNotifyRunnable(Object appBaselineCallback, int i, int i2, int i3) {
		this.kind = i3;
		this.callback = appBaselineCallback;
		this.start = i;
		this.count = i2;
	}

	@Override
	public final void run() {
		// Kinds 0 to 2 expect the FragmentHorizontalMusic itself and 3 expects
		// FragmentSearchSeeAll$2. 4, 5 and any other value expect FragmentStoreSeeAll callbacks. A
		// mismatched type throws ClassCastException.
		switch (this.kind) {
			case 0:
				((FragmentHorizontalMusic) this.callback).adapter.notifyItemRangeInserted(this.start, this.count);
				return;
			case 1:
				((FragmentHorizontalMusic) this.callback).adapter.notifyItemRangeInserted(this.start, this.count);
				return;
			case 2:
				((FragmentHorizontalMusic) this.callback).adapter.notifyItemRangeInserted(this.start, this.count);
				return;
			case 3:
				((FragmentSearchSeeAll$2) this.callback).fragment.adapter.notifyItemRangeInserted(this.start, this.count);
				return;
			case 4:
				((FragmentStoreSeeAll$1) this.callback).fragment.adapter.notifyItemRangeInserted(this.start, this.count);
				return;
			case 5:
				((FragmentStoreSeeAll$3) this.callback).fragment.adapter.notifyItemRangeInserted(this.start, this.count);
				return;
			default:
				((FragmentStoreSeeAll$4) this.callback).fragment.adapter.notifyItemRangeInserted(this.start, this.count);
				return;
		}
	}

}
