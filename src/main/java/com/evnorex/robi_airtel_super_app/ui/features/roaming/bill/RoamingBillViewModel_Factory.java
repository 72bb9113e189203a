package com.evnorex.robi_airtel_super_app.ui.features.roaming.bill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that hands out RoamingBillViewModel through the Factory interface.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RoamingBillViewModel_Factory implements Factory<RoamingBillViewModel> {
  @Override
  public final RoamingBillViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
