/*
 * Stores the arguments of a BottomSheetLikeContainerKt.BottomSheetLikeContainer call and replays
 * it against the Composer passed to invoke, returning Unit. The changed mask gets its lowest bit
 * set and goes through updateChangedFlags, so 8 becomes 9, while defaults is forwarded unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda implements Function2 {
    public final float firstDp;
    public final ComposableLambdaImpl content;
    public final Modifier modifier;
    public final float secondDp;
    public final int changed;
    /**
     * Passed to the target exactly as stored; invoke never alters it.
     */
    public final int defaults;

    public BottomSheetLambda(Modifier modifier, float firstDp, float secondDp, ComposableLambdaImpl content, int changed, int defaults) {
        this.modifier = modifier;
        this.firstDp = firstDp;
        this.secondDp = secondDp;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float firstDp = this.firstDp;
        int defaults = this.defaults;
        // Only the first argument is used, cast to Composer; the second argument is not read.
        BottomSheetLikeContainerKt.BottomSheetLikeContainer(this.modifier, firstDp, this.secondDp, this.content, (Composer) composerArg, flags, defaults);
        return Unit.INSTANCE;
    }
}
