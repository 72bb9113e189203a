package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that Hilt asks for an AmountRechargeViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountRechargeViewModel_Factory implements Factory<AmountRechargeViewModel> {
    @Override
    public AmountRechargeViewModel get() {
        throw null;
    }
}
