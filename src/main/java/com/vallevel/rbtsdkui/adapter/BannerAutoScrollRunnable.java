/*
 * Advances a store banner pager or refreshes a chart grid when posted to a Handler. Kind 0 calls
 * notifyDataSetChanged on a chart holder's grid adapter; any other kind moves a header's pager one
 * page. The holder must match the kind, or the cast throws ClassCastException. Kind 1 is what the
 * header's auto-scroll timer posts, and the page change it causes re-arms that timer.
 */
package com.vallevel.rbtsdkui.adapter;

import androidx.viewpager.widget.ViewPager;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.holder.RootViewHolder;

public final class BannerAutoScrollRunnable implements Runnable {

    public final int kind;
    public final RootViewHolder holder;

    public BannerAutoScrollRunnable(RootViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((DynamicShuffleChartAdapter.ChartViewHolder) holder).gridAdapter.notifyDataSetChanged();
                return;
            default: {
                StoreRootRecyclerViewAdapter.HeaderViewHolder header = (StoreRootRecyclerViewAdapter.HeaderViewHolder) holder;
                ViewPager pager = header.pager;
                if (pager != null) {
                    StoreRootRecyclerViewAdapter adapter = header.adapter;
                    if (adapter.banners != null) {
                        int currentItem = pager.getCurrentItem();
                        if (header.localeHelper.getLocale(AppManager.getInstance().context).getLanguage().contains("ar")) {
                            // When the locale language contains "ar", the pager steps backward,
                            // and from page 0 it targets banners.size().
                            header.pager.setCurrentItem(currentItem > 0 ? currentItem - 1 : adapter.banners.size(), true);
                        } else {
                            // Steps forward and wraps to 0 after the last index: with five padded
                            // pages, page 3 goes to 4, the copy of the first banner, which the
                            // idle handler then swaps for page 1.
                            header.pager.setCurrentItem(currentItem < adapter.banners.size() - 1 ? currentItem + 1 : 0, true);
                        }
                    }
                }
                return;
            }
        }
    }
}
