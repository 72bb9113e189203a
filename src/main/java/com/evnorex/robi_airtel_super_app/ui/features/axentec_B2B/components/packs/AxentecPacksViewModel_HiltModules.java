package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holds the Hilt modules tied to AxentecPacksViewModel: BindsModule installs in
 * SingletonComponent, KeyModule in ViewModelComponent.
 */
@OriginatingElement(
        topLevelClass = AxentecPacksViewModel.class
)
public final class AxentecPacksViewModel_HiltModules {
    /**
     * Private constructors keep these holders from being instantiated.
     */
    private AxentecPacksViewModel_HiltModules() {
    }

    @Module
    @InstallIn(SingletonComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }
    }
}
