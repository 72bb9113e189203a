package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped Dagger factory: every BillingAddressViewModel request calls get() again, nothing
 * cached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingAddressViewModel_Factory implements Factory<BillingAddressViewModel> {
  @Override
  public final BillingAddressViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
