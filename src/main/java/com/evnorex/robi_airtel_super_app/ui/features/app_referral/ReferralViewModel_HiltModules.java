package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for ReferralViewModel. The private constructors keep the holder and both
 * modules from being instantiated.
 */
@OriginatingElement
public final class ReferralViewModel_HiltModules {
    private ReferralViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
