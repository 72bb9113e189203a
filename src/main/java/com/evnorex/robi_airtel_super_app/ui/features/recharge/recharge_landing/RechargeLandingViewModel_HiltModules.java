package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = RechargeLandingViewModel.class
)
public final class RechargeLandingViewModel_HiltModules {
    private RechargeLandingViewModel_HiltModules() {}

    /**
     * Empty module installed in ActivityRetainedComponent; the private constructor keeps it from
     * being instantiated.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {}
    }

    /**
     * Also installed in ActivityRetainedComponent and never instantiated.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {}
    }
}
