package com.evnorex.robi_airtel_super_app.ui.features.siminfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for the key module's entry for SimInfoViewModel.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SimInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        // Always true; the entry only marks presence.
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new SimInfoViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        /**
         * Private constructor; the holder itself is never instantiated.
         */
        private InstanceHolder() {
        }
    }
}
