/*
 * Runs when a no-internet dialog action fires. It reads the list of pending dependencies from the
 * shared dependencies state and calls each one's dismiss hook or retry hook, depending on variant.
 * It then clears the handler's mutable state, so the same dialog request is not handled twice.
 */
package com.evnorex.robi_airtel_super_app.ui.components.no_internet;

import androidx.compose.runtime.State;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoInternetDialogCallback implements Function0 {
    // 0 dismisses every pending dependency, anything else retries them
    public final int variant;
    public final State dependencies;
    public final NoInternetHandler handler;

    public NoInternetDialogCallback(NoInternetHandler noInternetHandler, State state, int i) {
        this.variant = i;
        this.handler = noInternetHandler;
        this.dependencies = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Iterator<ShowNoInternetDialogDependency> it;
        switch (this.variant) {
            case 0:
                List list = (List) this.dependencies.getValue();
                // If the state holds no list, the loop is skipped, but the handler state is still
                // cleared below.
                if (list != null && (it = list.iterator()) != null) {
                    while (it.hasNext()) {
                        it.next().onDismiss.invoke();
                    }
                }
                // This runs after every hook has been called. It runs even when there were no
                // dependencies, so the handler state ends up null on every call.
                this.handler.mutableState.setValue(null);
                return Unit.INSTANCE;
            default:
                List list2 = (List) this.dependencies.getValue();
                if (list2 != null && (it = list2.iterator()) != null) {
                    while (it.hasNext()) {
                        it.next().onRetry.invoke();
                    }
                }
                this.handler.mutableState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
