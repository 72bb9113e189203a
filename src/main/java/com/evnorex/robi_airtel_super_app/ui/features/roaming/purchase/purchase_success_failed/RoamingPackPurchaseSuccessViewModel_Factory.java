package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase.purchase_success_failed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated provider for RoamingPackPurchaseSuccessViewModel, with empty scope and
 * qualifier metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingPackPurchaseSuccessViewModel_Factory implements Factory<RoamingPackPurchaseSuccessViewModel> {
  @Override
  public RoamingPackPurchaseSuccessViewModel get() {
    throw null;
  }
}
