package com.evnorex.robi_airtel_super_app.ui.features.roaming;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingViewModel_Factory implements Factory<RoamingViewModel> {
    /**
     * Throws NullPointerException on every call and never returns a RoamingViewModel.
     */
    @Override
    public RoamingViewModel get() {
        throw null;
    }
}
