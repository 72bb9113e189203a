/*
 * Takes no argument and, each time it is invoked, passes the captured coroutine scope and a
 * VasLandingScreen block built from the pager state to BuildersKt.c, then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class VasPagerResetHandler implements Function0 {
    public final CoroutineScope $scope;
    public final PagerState $vasTabPagerState;

    public VasPagerResetHandler(PagerState pagerState, CoroutineScope coroutineScope) {
        this.$scope = coroutineScope;
        this.$vasTabPagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // The block receives the pager state and null, with no page index, unlike the page-change
        // handler.
        BuildersKt.c(this.$scope, null, null, new VasLandingScreenKt$VasLandingScreen$4$1$1$1$1(this.$vasTabPagerState, null), 3);
        return Unit.INSTANCE;
    }
}
