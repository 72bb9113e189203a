/*
 * Holds the arguments of one InstantUpgradeSection call so the Compose runtime can run it again
 * when its recompose scope restarts. invoke ignores its second argument and calls the composable
 * with the stored list, modifier and spacing, plus the Composer it is given.
 */
package com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts InstantUpgradeSection with the captured arguments on recomposition.
 */
public final class InstantUpgradeSectionWrapper implements Function2 {

    public final List items;
    public final Modifier modifier;
    public final float spacing;
    public final int changedFlags;

    public InstantUpgradeSectionWrapper(List items, Modifier modifier, float spacing, int changedFlags) {
        this.items = items;
        this.modifier = modifier;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object intFlag) {
        // ORing 1 into the stored flags and passing them through updateChangedFlags marks the call
        // as a forced restart.
        InstantUpgradeSectionKt.InstantUpgradeSection(
                items, modifier, spacing, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
