package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped Dagger factory: every EBillEmailSubscriptionViewModel request calls get() again,
 * nothing cached.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EBillEmailSubscriptionViewModel_Factory implements Factory<EBillEmailSubscriptionViewModel> {
  @Override
  public final EBillEmailSubscriptionViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
