package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory whose get() takes no inputs and always returns Boolean.TRUE.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The static block runs only when InstanceHolder is first initialized, not when the outer
     * class loads.
     */
    public static final class InstanceHolder {
        static {
            new RewardsViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
