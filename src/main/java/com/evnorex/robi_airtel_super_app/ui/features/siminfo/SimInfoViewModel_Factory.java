package com.evnorex.robi_airtel_super_app.ui.features.siminfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory keyed to SimInfoViewModel.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SimInfoViewModel_Factory implements Factory<SimInfoViewModel> {
    @Override
    public SimInfoViewModel get() {
        throw null;
    }
}
