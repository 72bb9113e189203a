package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that Hilt asks for a RechargeLandingViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RechargeLandingViewModel_Factory implements Factory<RechargeLandingViewModel> {
    @Override
    public RechargeLandingViewModel get() {
        throw null;
    }
}
