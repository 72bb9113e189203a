/*
 * Callback that HomePageRefreshAction passes to the refresh job's A method. It sets
 * refreshingState to false and then hands a task holding pullToRefreshState to BuildersKt.c on the
 * stored scope.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page;

import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshFailureHandler implements Function1 {
    public final CoroutineScope scope;

    public final MutableState refreshingState;

    public final PullToRefreshStateImpl pullToRefreshState;

    public RefreshFailureHandler(CoroutineScope coroutineScope, MutableState mutableState, PullToRefreshStateImpl pullToRefreshStateImpl) {
        this.scope = coroutineScope;
        this.refreshingState = mutableState;
        this.pullToRefreshState = pullToRefreshStateImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast but never read, so the same reset runs for a Throwable or null; a
        // non-Throwable argument throws ClassCastException.
        Throwable th = (Throwable) obj;
        this.refreshingState.setValue(Boolean.FALSE);
        BuildersKt.c(this.scope, null, null, new HomePageScreenKt$HomePageScreen$refreshHomePage$1$1$2$1(this.pullToRefreshState, null), 3);
        return Unit.INSTANCE;
    }
}
