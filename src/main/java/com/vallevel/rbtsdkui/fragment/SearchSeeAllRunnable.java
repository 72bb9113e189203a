/*
 * Refreshes FragmentSearchSeeAll's adapter after the list changes, chosen by kind: 0 announces an
 * appended page and nudges the list, and every other kind redraws the whole list.
 */
package com.vallevel.rbtsdkui.fragment;

/**
 * Updates the Search See All list
 */
public final class SearchSeeAllRunnable implements Runnable {

    public final int kind;
    public final FragmentSearchSeeAll fragment;

    /**
     * Initializes the Search See All fragment runnable
     */
    public SearchSeeAllRunnable(FragmentSearchSeeAll fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FragmentSearchSeeAll seeAllSearch = this.fragment;
                // Reports the last pageSize positions as new: 30 items with pageSize 10 gives
                // positions 20 to 29. The list then scrolls down 100 pixels.
                seeAllSearch.adapter.notifyItemRangeInserted(seeAllSearch.items.size() - this.fragment.pageSize, this.fragment.pageSize);
                seeAllSearch.recyclerView.scrollBy(0, 100);
                return;
            }
            case 1: {
                this.fragment.adapter.notifyDataSetChanged();
                return;
            }
            default: {
                this.fragment.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
