package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autopaySuccessPage;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for AutoPaySuccessViewModel; private constructors keep this holder and
 * both nested modules from being instantiated.
 */
@OriginatingElement
public final class AutoPaySuccessViewModel_HiltModules {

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

    private AutoPaySuccessViewModel_HiltModules() {
    }
}
