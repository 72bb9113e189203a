/*
 * Callable that re-runs a composable with a captured Modifier and MutableState. Variant 0 calls
 * SearchTopSectionComposableKt.SearchTopSectionComposable, and any other variant calls
 * CountryPickerV2Kt.AtoZSpinner. Each branch takes the composer from the first invoke argument and
 * passes the stored changed mask with bit 1 set through updateChangedFlags.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2.CountryPickerV2Kt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchTopSectionLambda implements Function2 {
    // Selects which composable this lambda re-invokes
    public final int variant;
    public final int changed;
    public final Modifier modifier;
    public final MutableState state;

    /**
     * Here the caller chooses variant directly as the last argument, and the third argument is the
     * changed mask. Swapping the two int arguments would call the wrong composable with wrong
     * flags.
     */
    public SearchTopSectionLambda(Modifier modifier, MutableState mutableState, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.state = mutableState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                Modifier modifier = this.modifier;
                MutableState mutableState = this.state;
                // The stored mask with bit 1 set goes through updateChangedFlags; for example, a
                // stored 2 is passed as 3.
                SearchTopSectionComposableKt.SearchTopSectionComposable(modifier, mutableState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Covers every variant other than 0, so any nonzero value selects AtoZSpinner.
            default:
                Composer composer2 = (Composer) obj;
                Modifier modifier2 = this.modifier;
                MutableState mutableState2 = this.state;
                CountryPickerV2Kt.AtoZSpinner(modifier2, mutableState2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
