package com.evnorex.robi_airtel_super_app.ui.features.app_referral;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ReferralViewModel, reached through the javax.inject Provider get method.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
    @Override // javax.inject.Provider
    public ReferralViewModel get() {
        throw null;
    }
}
