package com.evnorex.robi_airtel_super_app.ui.features.goongoon;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = GoonGoonViewModel.class
)
public final class GoonGoonViewModel_HiltModules {
    private GoonGoonViewModel_HiltModules() {
    }

    /**
     * Installed into ViewModelComponent. It is abstract with a private constructor.
     */
    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    /**
     * Installed into ActivityRetainedComponent, unlike BindsModule.
     */
    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
