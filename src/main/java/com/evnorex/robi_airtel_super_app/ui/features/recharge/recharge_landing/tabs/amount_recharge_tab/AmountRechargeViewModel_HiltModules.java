package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
        topLevelClass = AmountRechargeViewModel.class
)
public final class AmountRechargeViewModel_HiltModules {
    private AmountRechargeViewModel_HiltModules() {}

    /**
     * Empty module installed in ActivityRetainedComponent; the private constructor blocks
     * instantiation.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {}
    }

    /**
     * Paired with BindsModule in the same component and also never instantiated.
     */
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {}
    }
}
