package com.evnorex.robi_airtel_super_app.ui.features.account_details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holder for the Hilt modules tied to AccountDetailsViewModel. Private constructors keep every
 * holder from being instantiated.
 */
@OriginatingElement(topLevelClass = AccountDetailsViewModel.class)
public final class AccountDetailsViewModel_HiltModules {

    /**
     * Installed in ViewModelComponent.
     */
    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }
    }

    private AccountDetailsViewModel_HiltModules() {
    }

    /**
     * Installed in ActivityRetainedComponent, the parent of ViewModelComponent.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
