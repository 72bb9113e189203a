package com.evnorex.robi_airtel_super_app.ui.components;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two Hilt modules for RootHelperViewModel. The private constructor keeps it from being
 * instantiated.
 */
@OriginatingElement
public final class RootHelperViewModel_HiltModules {

    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
        private BindsModule() {
        }
    }

    @dagger.Module
    @InstallIn
    public static final class KeyModule {
        private KeyModule() {
        }
    }

    private RootHelperViewModel_HiltModules() {
    }
}
