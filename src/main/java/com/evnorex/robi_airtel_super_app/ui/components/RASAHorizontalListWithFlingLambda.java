/*
 * Keeps the full argument set of a RASAHorizontalListWithCallback call, so Compose can call it
 * again with a fresh Composer. The arguments include a loading flag, a snap switch, an index
 * callback, and item and placeholder composables. Both changed masks are replayed through
 * updateChangedFlags, the first with its lowest bit set.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RASAHorizontalListWithFlingLambda implements Function2 {
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final List items;
    /**
     * isLoading and snapEnabled are captured as fixed booleans, so a replay uses the values from
     * when this object was built.
     */
    public final boolean isLoading;
    public final LazyListState listState;
    public final boolean userScrollEnabled;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Alignment.Vertical verticalAlignment;
    public final FlingBehavior flingBehavior;
    public final boolean snapEnabled;
    /**
     * onIndexChanged is forwarded untouched; this class never calls it itself.
     */
    public final Function1 onIndexChanged;
    public final ComposableLambdaImpl itemContent;
    public final ComposableLambdaImpl placeholderContent;
    public final int changed;
    public final int changed1;

    /**
     * The constructor parameters follow the same order as the replay call below; keep the two in
     * step when parameters change.
     */
    public RASAHorizontalListWithFlingLambda(Modifier modifier, PaddingValues contentPadding, List items, boolean isLoading, LazyListState listState, boolean userScrollEnabled, Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior, boolean snapEnabled, Function1 onIndexChanged, ComposableLambdaImpl itemContent, ComposableLambdaImpl placeholderContent, int changed, int changed1) {
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.items = items;
        this.isLoading = isLoading;
        this.listState = listState;
        this.userScrollEnabled = userScrollEnabled;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.flingBehavior = flingBehavior;
        this.snapEnabled = snapEnabled;
        this.onIndexChanged = onIndexChanged;
        this.itemContent = itemContent;
        this.placeholderContent = placeholderContent;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast fails if the first argument is not a Composer. The second must be an Integer,
        // but its value is dropped.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed | 1 forces the lowest bit; changed1 is passed on without that bit added.
        RASAHorizontalListKt.RASAHorizontalListWithCallback(this.modifier, this.contentPadding, this.items, this.isLoading, this.listState, this.userScrollEnabled, this.horizontalArrangement, this.verticalAlignment, this.flingBehavior, this.snapEnabled, this.onIndexChanged, this.itemContent, this.placeholderContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
