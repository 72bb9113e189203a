/*
 * Runs one of three tasks against FragmentPreBuyAudio, chosen by kind: 0 moves the card pager to
 * the initial card, 1 auto-scrolls by one card, and any other kind may start playback. Each task
 * reads the fragment's pager, adapter, chip and player fields directly, so it must run after those
 * exist. The scroll and play tasks act only while the fragment is neither detached nor being
 * removed and autoPlayAllowed is set.
 */
package com.vallevel.rbtsdkui.fragment;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Page selection, auto scroll and auto play tasks of the pre buy audio fragment
 */
public final class PreBuyAudioRunnable implements Runnable {
    public final int kind;
    public final FragmentPreBuyAudio fragment;

    public PreBuyAudioRunnable(FragmentPreBuyAudio fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Moves to the initial card and names its image for the shared transition
                FragmentPreBuyAudio fragmentPreBuyAudio = this.fragment;
                // Jumps to the card without animation, then calls the page listener itself with
                // the same position so its selection handling runs for the initial card.
                fragmentPreBuyAudio.cardPager.setCurrentItem(fragmentPreBuyAudio.initialPosition, false);
                fragmentPreBuyAudio.cardPageListener.onPageSelected(fragmentPreBuyAudio.initialPosition);
                // The image is named only when the host activity reports transition support. The
                // adapter item at initialPosition must be a FragmentPreBuyAudioCard.
                if (fragmentPreBuyAudio.getBaseActivity().transitionSupported) {
                    ViewCompat.setTransitionName(((FragmentPreBuyAudioCard) fragmentPreBuyAudio.cardAdapter.getItem(fragmentPreBuyAudio.initialPosition)).cardImage, "transitionImage");
                }
                return;
            }
            case 1: {
                // Scrolls one card forward or backward while nothing is playing
                FragmentPreBuyAudio fragmentPreBuyAudio = this.fragment;
                if (!fragmentPreBuyAudio.isDetached() && !fragmentPreBuyAudio.isRemoving() && !fragmentPreBuyAudio.getMusicPlayer().isPlaying() && fragmentPreBuyAudio.autoPlayAllowed) {
                    // A defaultPageLimit of 1 scrolls forward and any other value scrolls
                    // backward. Neither direction wraps: with 3 cards and limit 1, the pager stays
                    // on index 2.
                    if (fragmentPreBuyAudio.defaultPageLimit == 1) {
                        ViewPager cardPager = fragmentPreBuyAudio.cardPager;
                        if (cardPager != null) {
                            int currentItem = cardPager.getCurrentItem();
                            if (currentItem < fragmentPreBuyAudio.cardAdapter.getCount() - 1) {
                                fragmentPreBuyAudio.cardPager.setCurrentItem(currentItem + 1, true);
                            }
                        }
                    } else {
                        ViewPager cardPager = fragmentPreBuyAudio.cardPager;
                        if (cardPager != null) {
                            int currentItem = cardPager.getCurrentItem();
                            if (currentItem > 0) {
                                fragmentPreBuyAudio.cardPager.setCurrentItem(currentItem - 1, true);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                FragmentPreBuyAudio fragmentPreBuyAudio = this.fragment;
                // Playback starts only while the default chip is the primary chip, besides the
                // attached and autoPlayAllowed checks.
                if (!fragmentPreBuyAudio.isDetached() && !fragmentPreBuyAudio.isRemoving() && fragmentPreBuyAudio.defaultChipId == fragmentPreBuyAudio.primaryChip.getId() && fragmentPreBuyAudio.autoPlayAllowed) {
                    fragmentPreBuyAudio.getMusicPlayer().play(fragmentPreBuyAudio.hostActivity);
                }
                return;
            }
        }
    }
}
