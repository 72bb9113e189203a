/*
 * A ViewPager page transformer whose transformPage leaves every page as it is.
 */
package com.vallevel.rbtsdkui.util;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class TrackPagerTransformer implements ViewPager.PageTransformer {
    public int offset;
    public ViewPager viewPager;

    @Override
    public void transformPage(View page, float position) {
    }
}
