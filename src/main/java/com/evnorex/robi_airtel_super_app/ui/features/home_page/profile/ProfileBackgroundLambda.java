/*
 * Re-runs the ProfileBackground composable with the modifier, three floats and LazyListState
 * captured at construction, as a two-argument function that takes a Composer and an Integer.
 * invoke casts its first argument to Composer, forwards the captured values in constructor order
 * and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileBackgroundLambda implements Function2 {
    public final Modifier modifier;
    public final float firstValue;
    public final LazyListState lazyListState;
    public final float secondValue;
    public final float thirdValue;
    public final int changed;

    public ProfileBackgroundLambda(Modifier modifier, float firstValue, LazyListState lazyListState, float secondValue, float thirdValue, int changed) {
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.lazyListState = lazyListState;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // changed | 1 sets the lowest mask bit before updateChangedFlags runs, so a captured 0
        // goes in as 1 and a captured 6 goes in as 7.
        ProfileBackgroundKt.ProfileBackground(modifier, firstValue, lazyListState, secondValue, thirdValue, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
