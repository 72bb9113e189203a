/*
 * Re-renders the carousel banner composable by replaying the captured arguments into
 * CarousalBanner with a Composer supplied at call time, so the same banner call can be repeated
 * with its original arguments.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carousal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarousalBannerRecomposer implements Function2 {
    public final ImmutableList items;
    public final Modifier modifier;
    public final boolean autoScroll;
    public final boolean showIndicator;
    public final long autoScrollDelay;
    public final Function1 onItemClick;
    public final Function1 onItemShown;
    public final int changed;
    public final int defaults;

    public CarousalBannerRecomposer(ImmutableList immutableList, Modifier modifier, boolean z, boolean z2, long j, Function1 function1, Function1 function12, int i, int i2) {
        this.items = immutableList;
        this.modifier = modifier;
        this.autoScroll = z;
        this.showIndicator = z2;
        this.autoScrollDelay = j;
        this.onItemClick = function1;
        this.onItemShown = function12;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the lowest bit of changed before RecomposeScopeImplKt.a means the forwarded
        // flags differ from the stored ones, for example 6 becomes 7, while defaults is passed on
        // unchanged.
        int iA = RecomposeScopeImplKt.a(this.changed | 1);
        CarousalBannerKt.CarousalBanner(this.items, this.modifier, this.autoScroll, this.showIndicator, this.autoScrollDelay, this.onItemClick, this.onItemShown, composer, iA, this.defaults);
        return Unit.INSTANCE;
    }
}
