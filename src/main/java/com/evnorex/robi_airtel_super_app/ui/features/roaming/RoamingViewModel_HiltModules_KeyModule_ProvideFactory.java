package com.evnorex.robi_airtel_super_app.ui.features.roaming;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Always returns TRUE; there is no condition or dependency involved.
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            // Runs once, when InstanceHolder is first loaded. The constructed factory is not
            // stored anywhere.
            new RoamingViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {}
    }
}
