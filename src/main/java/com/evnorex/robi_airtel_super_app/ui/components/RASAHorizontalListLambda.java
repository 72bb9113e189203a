/*
 * Lets Compose restart RASAHorizontalList by storing every argument of one call, including the
 * header, item and footer composable lambdas. It replays them with the Composer the runtime
 * supplies. Two changed masks are forwarded, and only the first has its lowest bit forced on.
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
import kotlin.jvm.functions.Function2;

public final class RASAHorizontalListLambda implements Function2 {
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    /**
     * The list reference is stored, not copied, so a replay passes whatever that same list holds
     * at the time.
     */
    public final List items;
    public final LazyListState listState;
    public final boolean userScrollEnabled;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Alignment.Vertical verticalAlignment;
    /**
     * spacing is an int passed through unchanged; no conversion happens here.
     */
    public final int spacing;
    public final FlingBehavior flingBehavior;
    public final ComposableLambdaImpl headerContent;
    public final ComposableLambdaImpl itemContent;
    public final ComposableLambdaImpl footerContent;
    public final int changed;
    public final int changed1;

    /**
     * The constructor parameters follow the order in which RASAHorizontalList receives them in
     * invoke. Adding a parameter means updating the constructor, the fields and the replay call
     * together.
     */
    public RASAHorizontalListLambda(Modifier modifier, PaddingValues contentPadding, List items, LazyListState listState, boolean userScrollEnabled, Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, int spacing, FlingBehavior flingBehavior, ComposableLambdaImpl headerContent, ComposableLambdaImpl itemContent, ComposableLambdaImpl footerContent, int changed, int changed1) {
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.items = items;
        this.listState = listState;
        this.userScrollEnabled = userScrollEnabled;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
        this.spacing = spacing;
        this.flingBehavior = flingBehavior;
        this.headerContent = headerContent;
        this.itemContent = itemContent;
        this.footerContent = footerContent;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only changed gets the lowest bit set. changed1 goes through updateChangedFlags as
        // captured, and the runtime's own changed argument is ignored.
        RASAHorizontalListKt.RASAHorizontalList(this.modifier, this.contentPadding, this.items, this.listState, this.userScrollEnabled, this.horizontalArrangement, this.verticalAlignment, this.spacing, this.flingBehavior, this.headerContent, this.itemContent, this.footerContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
