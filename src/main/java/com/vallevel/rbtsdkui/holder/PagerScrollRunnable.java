/*
 * Runs one of four pager actions chosen by kind, with the page position captured when the task was
 * built rather than read when it runs. Kinds 0 and 1 replay a page selection into an Azaan or
 * trending holder's page change listener. They then restart its slider if the card is visible and
 * autoplay is off. Kind 2 and any higher kind take a slider timer, reach its holder and move the
 * pager one page.
 */
package com.vallevel.rbtsdkui.holder;

import com.vallevel.rbtsdkui.AppManager;

public final class PagerScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    public PagerScrollRunnable(int position, int kind, Object object) {
        this.kind = kind;
        this.target = object;
        this.position = position;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AzaanStackViewHolder azHolder = ((AzaanStackViewHolder) target);
                azHolder.pageChangeListener.onPageSelected(position);
                if(azHolder.isAutoPlayVisible && !azHolder.isAutoPlayEnabled)
                    azHolder.startSliderTimer(); return;
            case 1:
               TrendingStackViewHolder trHolder = ((TrendingStackViewHolder) target);
               trHolder.pageChangeListener.onPageSelected(position);
               if(trHolder.isVisible && !trHolder.autoPlayEnabled) {
                  trHolder.startSliding();
               } return;
            case 2:
                AzaanStackViewHolder.SliderTimer azTmr = (AzaanStackViewHolder.SliderTimer) target;
                AzaanStackViewHolder azHolder1 = azTmr.holder;
                // No pager bound yet means no move.
                if(azHolder1.viewPager != null) {
                    // In a locale whose language contains "ar" the pager steps back one page;
                    // otherwise it steps forward and wraps. Example with 4 pages: position 3 goes
                    // to 0 and position 1 to 2, or in the "ar" case position 1 goes to 0.
                    if (azHolder1.localeHelper.getLocale(AppManager.getInstance().context).getLanguage().contains("ar")) {
                        azHolder1.viewPager.setCurrentItem((position > 0
                                ? position - 1 : azHolder1.pagerAdapter.getCount()), true);
                    } else {
                        azHolder1.viewPager.setCurrentItem((position < (azHolder1.pagerAdapter.getCount() - 1)
                                ? position + 1 : 0), true);
                    }
                } return;
            // BannerAutoScrollRunnable passes 3 for the trending slider; every kind above 2 lands
            // here.
            default:
                TrendingStackViewHolder.SliderTimer trTmr = (TrendingStackViewHolder.SliderTimer) target;
                TrendingStackViewHolder trHolder1 = trTmr.holder;
                if(trHolder1.viewPager != null) {
                    if (trHolder1.localeHelper.getLocale(AppManager.getInstance().context).getLanguage().contains("ar")) {
                        trHolder1.viewPager.setCurrentItem((position > 0
                                ? position - 1 : trHolder1.pagerAdapter.getCount()), true);
                    } else {
                        trHolder1.viewPager.setCurrentItem((position < (trHolder1.pagerAdapter.getCount() - 1)
                                ? position + 1 : 0), true);
                    }
                }
        }
    }
}
