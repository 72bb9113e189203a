/*
 * Captures every argument of CountrPickerDialogKt.CountryPickerDialogContent so Compose can call
 * it again when its recompose scope is invalidated. invoke repeats that call with the composer
 * Compose supplies. The fields are set once in the constructor and never change, so each re-run
 * draws the dialog from the same lists, flags and callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CountryPickerDialogComposable implements Function2 {
    public final List countries;
    public final int $changed;
    public final Modifier modifier;
    public final boolean enabled;
    public final List selectedCountries;
    public final Function1 onCountryClick;
    public final Function1 onSearchChanged;
    public final Function0 onClose;
    public final List filteredCountries;
    public final boolean isLoading;

    /**
     * changed holds the caller's change flags from the first composition; every re-run passes it
     * through updateChangedFlags.
     */
    public CountryPickerDialogComposable(Modifier modifier, List countries, boolean enabled, List selectedCountries, Function1 onCountryClick, Function1 onSearchChanged, Function0 onClose, List filteredCountries, boolean isLoading, int changed) {
        this.modifier = modifier;
        this.countries = countries;
        this.enabled = enabled;
        this.selectedCountries = selectedCountries;
        this.onCountryClick = onCountryClick;
        this.onSearchChanged = onSearchChanged;
        this.onClose = onClose;
        this.filteredCountries = filteredCountries;
        this.isLoading = isLoading;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The lowest bit of the stored flags is set before updateChangedFlags converts them for
        // this re-run. The flags Compose passes as the second argument are only unboxed, so the
        // stored value decides the flags.
        CountrPickerDialogKt.CountryPickerDialogContent(this.modifier, this.countries, this.enabled, this.selectedCountries, this.onCountryClick, this.onSearchChanged, this.onClose, this.filteredCountries, this.isLoading, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
