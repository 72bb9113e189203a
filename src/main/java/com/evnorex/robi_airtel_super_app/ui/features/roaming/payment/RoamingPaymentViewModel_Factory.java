package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that Hilt uses to supply RoamingPaymentViewModel.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class RoamingPaymentViewModel_Factory implements Factory<RoamingPaymentViewModel> {
  @Override
  public final RoamingPaymentViewModel get() {
    throw null;
  }
}
