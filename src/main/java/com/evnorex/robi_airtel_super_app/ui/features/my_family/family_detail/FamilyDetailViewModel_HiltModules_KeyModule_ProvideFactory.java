package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides a constant Boolean, not a FamilyDetailViewModel instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FamilyDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The static block runs only when this holder class is first loaded.
     */
    public static final class InstanceHolder {
        static {
            new FamilyDetailViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    /**
     * Always returns Boolean.TRUE, so every call yields the same shared object and allocates
     * nothing.
     */
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
