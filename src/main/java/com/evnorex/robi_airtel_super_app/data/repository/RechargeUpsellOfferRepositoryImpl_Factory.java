package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which RechargeUpsellOfferRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RechargeUpsellOfferRepositoryImpl_Factory implements Factory<RechargeUpsellOfferRepositoryImpl> {
  @Override
  public RechargeUpsellOfferRepositoryImpl get() {
    throw null;
  }
}
