/*
 * Runs a deferred step for FragmentDiscover: kind 0 scrolls the list to its initial position and
 * any other kind refreshes row 0.
 */
package com.vallevel.rbtsdkui.fragment;

public final class FragmentDiscoverRunnable implements Runnable
{
	public final int kind;
	public final FragmentDiscover fragment;

	public FragmentDiscoverRunnable(FragmentDiscover receiver, int i) {
		this.kind = i;
		this.fragment = receiver;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
				// The promotion row, when shown, shifts the target position by one.
				FragmentDiscover fragmentDiscover = this.fragment;
				// With initialPosition 5 and the promotion enabled the list scrolls to 4; with it
				// disabled, to 5.
				fragmentDiscover.recyclerView.getLayoutManager().scrollToPosition(fragmentDiscover.initialPosition - (fragmentDiscover.eventPromotionEnabled ? 1 : 0));
				return;
			default:
				this.fragment.adapter.notifyItemChanged(0);
				return;
		}
	}

}
