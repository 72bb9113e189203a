/*
 * Stores the arguments of one SimpleHorizontalGrid call (columns, rows, items, modifier, both
 * arrangements and a content lambda), so that invoke can call
 * SimpleHorizontalGridKt.SimpleHorizontalGrid again with a fresh Composer and the saved changed
 * and default masks.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SimpleHorizontalGridLambda implements Function2 {
    public final int columns;
    public final int rows;
    public final List items;
    public final Modifier modifier;
    public final Arrangement.Vertical verticalArrangement;
    public final Arrangement.Horizontal horizontalArrangement;
    /**
     * Kept as a ComposableLambdaImpl and cast to Function4 when it is passed to the grid.
     */
    public final ComposableLambdaImpl content;
    public final int changedFlags;
    public final int defaultFlags;

    public SimpleHorizontalGridLambda(int columns, int rows, List items, Modifier modifier, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, ComposableLambdaImpl content, int changedFlags, int defaultFlags) {
        this.columns = columns;
        this.rows = rows;
        this.items = items;
        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // Only the saved mask matters here: the incoming value is cast to Number and dropped, and
        // bit 0 is set before updateChangedFlags, so 0 becomes 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposableLambdaImpl content = this.content;
        int defaultFlags = this.defaultFlags;
        SimpleHorizontalGridKt.SimpleHorizontalGrid(this.columns, this.rows, this.items, this.modifier, this.verticalArrangement, this.horizontalArrangement, (Function4) content, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
