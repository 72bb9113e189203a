package com.evnorex.robi_airtel_super_app.ui.features.roaming;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for RoamingViewModel. Both are installed in ViewModelComponent, so their
 * bindings are scoped to a single ViewModel.
 */
@OriginatingElement(topLevelClass = RoamingViewModel.class)
public final class RoamingViewModel_HiltModules {
    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private RoamingViewModel_HiltModules() {}

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {}
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
        private KeyModule() {}
    }
}
