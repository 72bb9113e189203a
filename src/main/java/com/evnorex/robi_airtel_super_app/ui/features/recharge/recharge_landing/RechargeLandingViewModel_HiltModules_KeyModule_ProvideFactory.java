package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RechargeLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Always returns TRUE and reads no state.
     */
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    /**
     * The static block runs once, when the holder class is first loaded.
     */
    public static final class InstanceHolder {
        static {
            new RechargeLandingViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
