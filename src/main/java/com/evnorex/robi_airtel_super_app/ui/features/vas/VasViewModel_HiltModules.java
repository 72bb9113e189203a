package com.evnorex.robi_airtel_super_app.ui.features.vas;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the binding and key modules for VasViewModel. Every constructor here is private, so none
 * is instantiated.
 */
@OriginatingElement
public final class VasViewModel_HiltModules {

    @InstallIn
    @dagger.Module
    public abstract static class BindsModule {

        private BindsModule() {
        }
    }

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }
    }

    private VasViewModel_HiltModules() {
    }
}
