/*
 * Page-change listener for a classic ViewPager: on each selected page it hands the index to
 * HomeActivity.selectTabItem, but only when the tab layout is disabled; scroll and scroll-state
 * events are ignored.
 */
package com.vallevel.rbtsdkui.activities;

import androidx.viewpager.widget.ViewPager;

import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;

class HomeActivity$3 implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int i2, float f, int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        if (!AppConfigurationValues.isTabLayoutEnabled()) {
            HomeActivity.selectTabItem(null, i);
        }
        int i2 = HomeActivity.homeTabIndex;
        throw null;
    }

    public HomeActivity$3() {
        throw null;
    }
}
