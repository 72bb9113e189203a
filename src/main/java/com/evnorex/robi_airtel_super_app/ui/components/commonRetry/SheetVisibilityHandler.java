/*
 * Receives a Boolean visibility request and starts a block in the given scope that acts on the
 * sheet state with that value. It then attaches a completion handler built from the sheet state
 * and the shared MutableState. That handler runs when the started Job finishes, whether it
 * completes normally or is cancelled.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

import lambdas.IndexedLambda;

public final class SheetVisibilityHandler implements Function1 {
    public final CoroutineScope scope;
    public final SheetState sheetState;
    public final MutableState state;

    public SheetVisibilityHandler(CoroutineScope scope, SheetState sheetState, MutableState state) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws if the argument is null.
        boolean visible = (Boolean) obj;
        SheetState sheetState = this.sheetState;
        CommonRetryDialogKt$CommonRetryDialog$sheetVisibilityHandler$1$1$1 block = new CommonRetryDialogKt$CommonRetryDialog$sheetVisibilityHandler$1$1$1(visible,
                sheetState, null);
        // The returned Job is kept so that the completion handler can be attached to this
        // particular launch.
        Job job = BuildersKt.c(scope, null, null, block, 3);
        IndexedLambda completion = new IndexedLambda(13, sheetState, state);
        ((JobSupport) job).invokeOnCompletion(completion);
        return Unit.INSTANCE;
    }
}
