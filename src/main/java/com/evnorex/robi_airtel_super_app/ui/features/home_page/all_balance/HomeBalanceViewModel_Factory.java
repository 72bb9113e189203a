package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeBalanceViewModel_Factory implements Factory<HomeBalanceViewModel> {

    @Override
    public HomeBalanceViewModel get() {
        throw null;
    }
}
