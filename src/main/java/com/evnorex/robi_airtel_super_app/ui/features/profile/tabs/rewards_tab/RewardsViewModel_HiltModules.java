package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules generated for RewardsViewModel. The private constructors keep the holder
 * and both modules from being instantiated.
 */
@OriginatingElement(topLevelClass = RewardsViewModel.class)
public final class RewardsViewModel_HiltModules {

    /**
     * Installed in ViewModelComponent, so whatever it binds is scoped to a ViewModel.
     */
    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    /**
     * Installed in ActivityRetainedComponent, unlike BindsModule, which goes in
     * ViewModelComponent.
     */
    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }
    }

    private RewardsViewModel_HiltModules() {
    }
}
