package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped Dagger factory: each EBillViewModel request calls get() anew, with no cached instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EBillViewModel_Factory implements Factory<EBillViewModel> {
  @Override
  public final EBillViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
