/*
 * Restart callback for PreviewBox: it holds the background flag and colour, the composable content
 * and both masks, and replays them with the Composer it is handed.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewHelperLambda implements Function2 {
    public final boolean addBackground;
    public final long backgroundColor;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final int defaults;

    public PreviewHelperLambda(boolean addBackground, long backgroundColor, ComposableLambdaImpl composableContent, int changed, int defaults) {
        this.addBackground = addBackground;
        this.backgroundColor = backgroundColor;
        this.content = composableContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting the lowest bit marks the call as forced for the Compose runtime; a changed of 0
        // becomes 1, and 4 becomes 5, before updateChangedFlags.
        int flags = 1 | this.changed;
        PreviewHelperKt.PreviewBox(this.addBackground, this.backgroundColor, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(flags), this.defaults);
        return Unit.INSTANCE;
    }
}
