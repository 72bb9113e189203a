package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountRechargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Always returns TRUE; nothing here varies the value.
     */
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    /**
     * The static block runs once, on first load of the holder class.
     */
    public static final class InstanceHolder {
        static {
            new AmountRechargeViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
