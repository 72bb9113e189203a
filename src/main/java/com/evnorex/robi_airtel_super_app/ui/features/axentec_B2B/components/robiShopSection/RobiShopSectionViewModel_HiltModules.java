package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holds the Hilt modules tied to RobiShopSectionViewModel: BindsModule installs in
 * SingletonComponent, KeyModule in ViewModelComponent.
 */
@OriginatingElement(
        topLevelClass = RobiShopSectionViewModel.class
)
public final class RobiShopSectionViewModel_HiltModules {
    /**
     * Private constructors keep these holders from being instantiated.
     */
    private RobiShopSectionViewModel_HiltModules() {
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
