/*
 * Runs one of five actions chosen by kind, casting target to the type that action needs, so a kind
 * paired with the wrong target throws ClassCastException. Kinds 0 and 3 start a preview on an
 * Azaan or trending holder's music player. Kinds 1 and 4 (any kind above 3) read the page a slider
 * timer's pager shows and post a PagerScrollRunnable to move it. Kind 2 advances a banner pager
 * directly.
 */
package com.vallevel.rbtsdkui.holder;

import android.os.Handler;

import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.util.AppUtils;

public final class BannerAutoScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BannerAutoScrollRunnable(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                AzaanStackViewHolder azHolder = ((AzaanStackViewHolder) target);
                // Playback starts only when a player exists, autoplay is still on and the network
                // is up. The check runs when the delayed task fires, so a flag cleared during the
                // delay cancels the start.
                if (azHolder.musicPlayer != null && azHolder.isAutoPlayEnabled && AppUtils.isNetworkAvailable()) {
                    azHolder.musicPlayer.play(azHolder.context);
                } else {
                    azHolder.isAutoPlayEnabled = false;
                } return;
            case 1:
                AzaanStackViewHolder.SliderTimer azTmr = ((AzaanStackViewHolder.SliderTimer) target);
                int azCurrentItem = azTmr.holder.viewPager.getCurrentItem();
                // Kind 2 of PagerScrollRunnable does the Azaan page move.
                new Handler().post(new PagerScrollRunnable(azCurrentItem, 2, azTmr));
                return;
            case 2:
                BannerStackViewHolder banHolder = ((BannerStackViewHolder) target);
                if (banHolder.viewPager == null || banHolder.bannerItems == null) {
                    return;
                }
                int nextPosition, currentPosition = banHolder
                        .viewPager.getCurrentItem();
                // Example with 3 banners: in other locales position 2 wraps to 0 and position 1
                // goes to 2; in a locale whose language contains "ar" position 2 steps back to 1.
                if (banHolder.localeHelper.getLocale(AppManager.getInstance().context).getLanguage().contains("ar")) {
                    nextPosition = currentPosition > 0 ?
                            currentPosition - 1 : banHolder.bannerItems.size();
                } else {
                    nextPosition = currentPosition <
                            (banHolder.bannerItems.size() - 1) ? currentPosition + 1 : 0;
                }
                banHolder.viewPager.setCurrentItem(nextPosition, true);
                return;
            case 3:
                TrendingStackViewHolder trHolder = ((TrendingStackViewHolder) target);
                if (trHolder.musicPlayer != null && trHolder.autoPlayEnabled && AppUtils.isNetworkAvailable()) {
                    trHolder.musicPlayer.play(trHolder.context);
                } else {
                    // For the trending holder this flag gates autoplay in onPageSelected, so
                    // autoplay stays off until a play tap sets it again.
                    trHolder.autoPlayEnabled = false;
                } return;
            default:
                TrendingStackViewHolder.SliderTimer trTmr =
                        ((TrendingStackViewHolder.SliderTimer) target);
                int trCurrentItem = trTmr.holder.viewPager.getCurrentItem();
                // The trending slider reaches this through runOnUiThread, so new Handler() binds
                // to the main Looper and PagerScrollRunnable kind 3 moves the page there.
                new Handler().post(new PagerScrollRunnable(trCurrentItem, 3, trTmr));
        }
    }
}
