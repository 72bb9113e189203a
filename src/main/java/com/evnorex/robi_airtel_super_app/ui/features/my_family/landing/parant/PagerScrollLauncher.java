/*
 * Wraps a pager state and a coroutine scope as a no-argument callback. Each call passes the scope,
 * two nulls, a new ParentUserLandingContentKt$ParentUserLandingContent$3$3$2$1$1 holding the pager
 * state, and 3 to BuildersKt.c, then returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PagerScrollLauncher implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final PagerState $pagerState;

    public PagerScrollLauncher(PagerState pagerState, CoroutineScope coroutineScope) {
        this.$coroutineScope = coroutineScope;
        this.$pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new block object is built on every call, so repeated calls each hand over their own
        // instance, all tied to the same pager state.
        BuildersKt.c(this.$coroutineScope, null, null, new ParentUserLandingContentKt$ParentUserLandingContent$3$3$2$1$1(this.$pagerState, null), 3);
        return Unit.INSTANCE;
    }
}
