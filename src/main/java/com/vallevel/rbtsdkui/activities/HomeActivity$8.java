/*
 * ViewPager2 page callback that HomeActivity registers in bottom-navigation mode. On each selected
 * page it checks the matching bottom menu item (unless the tab layout is enabled), restyles the
 * toolbar and stops the activity's music player.
 */
package com.vallevel.rbtsdkui.activities;

import androidx.viewpager2.widget.ViewPager2;

import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;

class HomeActivity$8 extends ViewPager2.OnPageChangeCallback {
    public final HomeActivity activity;

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int i) {
        if (!AppConfigurationValues.isTabLayoutEnabled()) {
            HomeActivity.selectTabItem(this.activity, i);
        }
        int i2 = HomeActivity.homeTabIndex;
        this.activity.updateToolbarStyle();
        if (this.activity.getMusicPlayer().isPlaying()) {
            this.activity.getMusicPlayer().stop();
            return;
        }
        // stop() is called even when nothing is playing, and any exception is swallowed, so an
        // idle player cannot break page selection.
        try {
            this.activity.getMusicPlayer().stop();
        } catch (Exception unused) {
        }
    }

    public HomeActivity$8(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
