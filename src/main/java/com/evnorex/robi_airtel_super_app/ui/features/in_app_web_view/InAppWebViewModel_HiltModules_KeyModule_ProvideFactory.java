package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Always supplies TRUE as a fixed marker for InAppWebViewModel's key.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class InAppWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    /**
     * Creates one instance on class load, never stored.
     */
    public static final class InstanceHolder {
        static {
            new InAppWebViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
