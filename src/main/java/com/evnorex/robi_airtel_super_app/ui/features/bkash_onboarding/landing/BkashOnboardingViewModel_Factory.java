package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type bound to BkashOnboardingViewModel; get() is its only member, with no fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BkashOnboardingViewModel_Factory implements Factory<BkashOnboardingViewModel> {
  @Override
  public BkashOnboardingViewModel get() {
    throw null;
  }
}
