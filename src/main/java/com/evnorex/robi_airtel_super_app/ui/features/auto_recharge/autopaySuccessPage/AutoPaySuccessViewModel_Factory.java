package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autopaySuccessPage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory declared for AutoPaySuccessViewModel alongside the Hilt key and binds modules.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoPaySuccessViewModel_Factory implements Factory<AutoPaySuccessViewModel> {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
