/*
 * Runs one deferred action on a fragment, chosen by kind, for posting through a Handler. Kind 0
 * tells the AddRbt2Udp adapter that the last item was inserted. Kind 1 reports the success
 * fragment's tune to its parent sheet through onItemAction. Any kind other than 0, 1 or 2 does the
 * same, but only while the fragment is still added and not detached. The target must be the
 * fragment type its kind casts to, or run throws ClassCastException.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import com.vallevel.rbtsdkui.bottomsheet.base.BaseBottomSheetFragment;
import com.vallevel.rbtsdkui.listener.BottomSheetFragmentListener;

public final class FragmentDelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentDelayedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AddRbt2UdpBSChildFragment fragment = (AddRbt2UdpBSChildFragment) target;
                // The position is size minus one, so the item must already be appended when this
                // runs: with 5 items, position 4 is announced.
                fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                return;
            case 1:
                SetTuneSuccessBSFragment fragment2 = (SetTuneSuccessBSFragment) target;
                BaseBottomSheetFragment baseBottomSheetFragment = fragment2.parentSheet;
                if (baseBottomSheetFragment != null) {
                    ((BottomSheetFragmentListener) baseBottomSheetFragment).onItemAction(fragment2, fragment2.dataItem);
                    return;
                }
                return;
            case 2:
                SetTuneSubscribeBSFragmentViMovies setTuneSubscribeBSFragmentViMovies = (SetTuneSubscribeBSFragmentViMovies) target;
                if (setTuneSubscribeBSFragmentViMovies.isAdded()) {
                    setTuneSubscribeBSFragmentViMovies.isDetached();
                }
                return;
            default:
                SetTuneSuccessBSFragment fragment3 = (SetTuneSuccessBSFragment) target;
                // This task is posted after a delay, so the fragment may have left its host by
                // then; in that case the parent callback is skipped.
                if (fragment3.isAdded() && !fragment3.isDetached()) {
                    BaseBottomSheetFragment baseBottomSheetFragment2 = fragment3.parentSheet;
                    if (baseBottomSheetFragment2 != null) {
                        ((BottomSheetFragmentListener) baseBottomSheetFragment2).onItemAction(fragment3, fragment3.dataItem);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
