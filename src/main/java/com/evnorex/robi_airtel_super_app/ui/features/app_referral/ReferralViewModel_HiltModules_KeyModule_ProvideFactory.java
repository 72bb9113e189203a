package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory of Boolean whose get always returns Boolean.TRUE and needs no inputs.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReferralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Loading this holder runs its static block, which constructs one factory without storing it.
     */
    public static final class InstanceHolder {
        static {
            new ReferralViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return Boolean.TRUE;
    }
}
