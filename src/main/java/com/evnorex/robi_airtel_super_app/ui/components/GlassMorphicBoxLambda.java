/*
 * Stores the arguments of a GlassMorphicBoxKt.GlassMorphicPlayButton call, including the
 * BoxScopeInstance it runs in, and replays that call against the Composer passed to invoke,
 * returning Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GlassMorphicBoxLambda implements Function2 {
    public final int changed;
    public final float secondDp;
    public final BoxScopeInstance scope;
    public final float firstDp;
    public final int defaults;

    public GlassMorphicBoxLambda(BoxScopeInstance scope, float firstDp, float secondDp, int changed, int defaults) {
        this.scope = scope;
        this.firstDp = firstDp;
        this.secondDp = secondDp;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The stored changed mask gets its lowest bit set before updateChangedFlags, so 0 becomes
        // 1; defaults is forwarded as stored, and the second argument of invoke is not read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        float secondDp = this.secondDp;
        int defaults = this.defaults;
        GlassMorphicBoxKt.GlassMorphicPlayButton(this.scope, this.firstDp, secondDp, (Composer) composerArg, flags, defaults);
        return Unit.INSTANCE;
    }
}
