/*
 * Turns a page index into a call on BuildersKt.c that hands the captured coroutine scope a
 * VasLandingScreen block holding the pager state and that index, then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class VasPageChangeHandler implements Function1 {
    public final CoroutineScope $scope;
    public final PagerState $vasTabPagerState;

    public VasPageChangeHandler(PagerState pagerState, CoroutineScope coroutineScope) {
        this.$scope = coroutineScope;
        this.$vasTabPagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer: null fails unboxing with NullPointerException,
        // and any other type fails the cast.
        int i = (Integer) obj;
        BuildersKt.c(this.$scope, null, null, new VasLandingScreenKt$VasLandingScreen$3$1$1$1(this.$vasTabPagerState, i, null), 3);
        return Unit.INSTANCE;
    }

}
