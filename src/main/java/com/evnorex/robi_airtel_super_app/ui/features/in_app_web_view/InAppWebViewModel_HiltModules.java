package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the two Hilt modules for InAppWebViewModel; private constructors block instantiation.
 */
@OriginatingElement(topLevelClass = InAppWebViewModel.class)
public final class InAppWebViewModel_HiltModules {
    private InAppWebViewModel_HiltModules() {
    }

    /**
     * Empty module in the ViewModel component.
     */
    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    /**
     * Installed in the singleton component, for the application's lifetime.
     */
    @dagger.Module
    @InstallIn(dagger.hilt.components.SingletonComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
