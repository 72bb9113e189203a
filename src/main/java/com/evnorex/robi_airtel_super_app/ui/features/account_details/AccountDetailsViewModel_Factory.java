package com.evnorex.robi_airtel_super_app.ui.features.account_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountDetailsViewModel_Factory implements Factory<AccountDetailsViewModel> {
    @Override // javax.inject.Provider
    public final AccountDetailsViewModel get() {
        throw null;
    }
}
