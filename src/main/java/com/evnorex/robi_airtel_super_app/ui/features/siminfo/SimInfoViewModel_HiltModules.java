package com.evnorex.robi_airtel_super_app.ui.features.siminfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Hilt module holder for SimInfoViewModel.
 */
@OriginatingElement(topLevelClass = SimInfoViewModel.class)
public final class SimInfoViewModel_HiltModules {

    /**
     * Installed per view model.
     */
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    /**
     * Installed for the activity-retained scope.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }
    }

    /**
     * Private constructors keep the holder and its modules from being instantiated.
     */
    private SimInfoViewModel_HiltModules() {
    }
}
