/*
 * Computes a float for one page index from a captured fraction and the values of the PagerState's
 * q() and r().
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.pager.PagerState;

import kotlin.jvm.functions.Function0;

public final class PagerPageFraction implements Function0 {
    public final int pageIndex;
    public final PagerState pagerState;
    public final float fraction;

    public PagerPageFraction(float fraction, int pageIndex, PagerState pagerState) {
        this.pageIndex = pageIndex;
        this.pagerState = pagerState;
        this.fraction = fraction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PagerState pagerState = this.pagerState;
        int currentPage = pagerState.q();
        int pageIndex = this.pageIndex;
        float fraction = this.fraction;
        // Matching q() gives 1 - fraction, matching r() keeps fraction, and anything else gives 0.
        // With fraction 0.25 those results are 0.75, 0.25 and 0. If both match, the q() branch
        // wins.
        if (pageIndex == currentPage) {
            fraction = 1 - fraction;
        } else if (pageIndex != pagerState.r()) {
            fraction = 0.0f;
        }
        return Float.valueOf(fraction);
    }
}
