/*
 * Stores the arguments of a HorizontalPagerWithIndicatorKt.HorizontalPagerWithIndicator call and
 * replays that call against the Composer passed to invoke, returning Unit. The variant comes from
 * the constructor, but both switch branches make the same call with the same arguments, so it does
 * not change the result.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HorizontalPagerLambda implements Function2 {
    public final int variant;
    public final ComposableLambdaImpl content;
    public final PagerState pagerState;
    public final Modifier modifier;
    public final long indicatorColor;
    public final List items;
    public final int changed;

    public HorizontalPagerLambda(PagerState pagerState, List items, Modifier modifier, long indicatorColor, ComposableLambdaImpl content, int changed, int variant) {
        this.variant = variant;
        this.pagerState = pagerState;
        this.items = items;
        this.modifier = modifier;
        this.indicatorColor = indicatorColor;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        ComposableLambdaImpl content = this.content;
        long indicatorColor = this.indicatorColor;
        Modifier modifier = this.modifier;
        // Read into a local here but rewritten only inside each branch, where its lowest bit is
        // set before updateChangedFlags, so 10 becomes 11.
        int changed = this.changed;
        List items = this.items;
        PagerState pagerState = this.pagerState;
        // The second argument must be a non-null Integer or the check on the next line throws; its
        // value is not otherwise used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (variant) {
            case 0:
                HorizontalPagerWithIndicatorKt.HorizontalPagerWithIndicator(pagerState, items, modifier, indicatorColor, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                HorizontalPagerWithIndicatorKt.HorizontalPagerWithIndicator(pagerState, items, modifier, indicatorColor, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
