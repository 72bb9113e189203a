/*
 * Re-renders the carousel card composable by replaying the captured modifier, scroll settings,
 * items and click handler into CarousalCard with a Composer supplied at call time.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carousal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarousalCardRecomposer implements Function2 {
    public final Modifier modifier;
    public final boolean autoScroll;
    /**
     * autoScrollDelay is a long and sits between the two booleans, matching the parameter order
     * that CarousalCard receives.
     */
    public final long autoScrollDelay;
    public final boolean showIndicator;
    public final ImmutableList items;
    public final Function1 onItemClick;
    public final int changed;
    public final int defaults;

    public CarousalCardRecomposer(Modifier modifier, boolean z, long j, boolean z2, ImmutableList immutableList, Function1 function1, int i, int i2) {
        this.modifier = modifier;
        this.autoScroll = z;
        this.autoScrollDelay = j;
        this.showIndicator = z2;
        this.items = immutableList;
        this.onItemClick = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed has its lowest bit set before RecomposeScopeImplKt.a, so 0 becomes 1 and 4
        // becomes 5, while defaults is forwarded as stored.
        int iA = RecomposeScopeImplKt.a(this.changed | 1);
        CarousalCardKt.CarousalCard(this.modifier, this.autoScroll, this.autoScrollDelay, this.showIndicator, this.items, this.onItemClick, composer, iA, this.defaults);
        return Unit.INSTANCE;
    }
}
