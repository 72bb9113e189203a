/*
 * Captures every argument of PagerKt.HorizontalPagerWithIndicator so the call can be replayed as a
 * Function2 of Composer and Int whenever Compose restarts it. Both switch branches make the same
 * call with the same fields, so the mode value does not change the outcome. The items list and the
 * content lambda are passed through exactly as the constructor received them.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuickLinksPagerLambda implements Function2 {
    public final int mode;
    public final PagerState pagerState;
    public final List items;
    public final Modifier modifier;
    /**
     * Colors are kept as raw long values, the form Compose's Color takes when it is seen from
     * Java. They are forwarded without conversion.
     */
    public final long containerColor;
    public final long contentColor;
    public final PaddingValues contentPadding;
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final boolean userScrollEnabled;
    public final ComposableLambdaImpl content;
    /**
     * changedFlags is ORed with 1 and passed through updateChangedFlags before use. changedFlags2
     * is forwarded as it is.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public QuickLinksPagerLambda(PagerState pagerState, List items, Modifier modifier, long containerColor, long contentColor, PaddingValues paddingValues, float horizontalSpacing, float verticalSpacing, boolean userScrollEnabled, ComposableLambdaImpl composableLambda, int changedFlags, int changedFlags2, int mode) {
        this.mode = mode;
        this.pagerState = pagerState;
        this.items = items;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.contentPadding = paddingValues;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.userScrollEnabled = userScrollEnabled;
        this.content = composableLambda;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.mode) {
            case 0: {
                // The Int argument is unboxed and then ignored; recomposition relies only on the
                // captured flags.
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The lowest bit marks the replay as forced, so the pager recomposes even when its
                // captured arguments are unchanged.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PagerState pagerState = this.pagerState;
                ComposableLambdaImpl content = this.content;
                // This local shadows the field and holds changedFlags2, so the call's last
                // argument is the second flag set, not the first.
                int changedFlags = this.changedFlags2;
                PagerKt.HorizontalPagerWithIndicator(this.pagerState, this.items, this.modifier, this.containerColor, this.contentColor, this.contentPadding, this.horizontalSpacing, this.verticalSpacing, this.userScrollEnabled, this.content, composer, flags, changedFlags);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 lands here and makes exactly the same call as case 0.
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PagerState pagerState = this.pagerState;
                ComposableLambdaImpl content = this.content;
                int changedFlags = this.changedFlags2;
                PagerKt.HorizontalPagerWithIndicator(this.pagerState, this.items, this.modifier, this.containerColor, this.contentColor, this.contentPadding, this.horizontalSpacing, this.verticalSpacing, this.userScrollEnabled, this.content, composer, flags, changedFlags);
                return Unit.INSTANCE;
            }
        }

    }
}
