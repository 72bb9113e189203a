package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated Factory for RewardsViewModel. It holds no injected dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardsViewModel_Factory implements Factory<RewardsViewModel> {
    @Override
    public final RewardsViewModel get() {
        throw null;
    }
}
