package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CountryDetailsViewModel; it holds no fields or injected providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryDetailsViewModel_Factory implements Factory<CountryDetailsViewModel> {
    @Override // javax.inject.Provider
    public final CountryDetailsViewModel get() {
        // Not supported: always fails with a NullPointerException.
        throw null;
    }
}
