/*
 * Each invoke builds a new job from the captured CaptureController, Context and MutableState. It
 * passes that job, together with the captured CoroutineScope, to BuildersKt.c and then returns
 * Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.update;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import dev.shreyaspatil.capturable.controller.CaptureController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CaptureActionLambda implements Function0 {
    public final CoroutineScope scope;
    public final CaptureController captureController;
    public final Context context;
    public final MutableState state;

    /**
     * All four values are stored as given and none is checked for null here, so a missing scope or
     * controller only surfaces when invoke or the job uses it.
     */
    public CaptureActionLambda(CoroutineScope coroutineScope, CaptureController captureController, Context context, MutableState mutableState) {
        this.scope = coroutineScope;
        this.captureController = captureController;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        BuildersKt.c(this.scope, null, null, new GiftPopUpKt$GiftThanksButtonSection$3$1$1(this.captureController, this.context, this.state, null), 3);
        return Unit.INSTANCE;
    }
}
