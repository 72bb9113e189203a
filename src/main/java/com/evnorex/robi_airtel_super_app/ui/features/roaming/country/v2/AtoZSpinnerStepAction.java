/*
 * Steps an alphabet spinner one entry back (mode 0) or forward (any other mode) through
 * CountryPickerV2Kt.getCountries(). The shared MutableState holds the current KeyAndIdx. invoke
 * clamps the new index to the list bounds and stores that entry's letter with the index. It then
 * starts a coroutine in the given scope that gets the list state, the new index and the density.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AtoZSpinnerStepAction implements Function0 {
    public final int mode;
    public final LazyListState listState;
    public final CoroutineScope scope;
    public final MutableState state;
    public final Density density;

    public AtoZSpinnerStepAction(MutableState mutableState, CoroutineScope coroutineScope, LazyListState lazyListState, Density density, int mode) {
        this.mode = mode;
        this.state = mutableState;
        this.scope = coroutineScope;
        this.listState = lazyListState;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Lazy countriesLazy;
        int previousIndex;
        int nextIndex;
        CoroutineScope coroutineScope = this.scope;
        Density density = this.density;
        LazyListState lazyListState = this.listState;
        MutableState mutableState = this.state;
        switch (this.mode) {
            case 0:
                countriesLazy = CountryPickerV2Kt.countriesLazy;
                // Clamp example: from index 0 the step back gives max(-1, 0) = 0, so the spinner
                // stays on the first entry; from index 5 it moves to 4. An empty list makes the
                // get below throw IndexOutOfBoundsException.
                previousIndex = Math.max(((KeyAndIdx) mutableState.getValue()).index - 1, 0);
                // Each list entry is a Pair whose second value is a Character. That letter and the
                // index together replace the state, so readers of the state recompose.
                mutableState.setValue(new KeyAndIdx((Character) ((Pair) CountryPickerV2Kt.getCountries().get(previousIndex)).getSecond(), previousIndex));
                BuildersKt.c(coroutineScope, null, null, new CountryPickerV2Kt$AtoZSpinner$2$1$1$1$1(lazyListState, previousIndex, density, null), 3);
                return Unit.INSTANCE;
            default:
                countriesLazy = CountryPickerV2Kt.countriesLazy;
                // Clamp example: with 26 entries the last index is 25, so stepping forward from 25
                // gives min(26, 25) = 25 and the spinner stays on the last entry.
                nextIndex = Math.min(((KeyAndIdx) mutableState.getValue()).index + 1, CollectionsKt.getLastIndex(CountryPickerV2Kt.getCountries()));
                mutableState.setValue(new KeyAndIdx((Character) ((Pair) CountryPickerV2Kt.getCountries().get(nextIndex)).getSecond(), nextIndex));
                BuildersKt.c(coroutineScope, null, null, new CountryPickerV2Kt$AtoZSpinner$2$3$1$1$1(lazyListState, nextIndex, density, null), 3);
                return Unit.INSTANCE;
        }
    }
}
