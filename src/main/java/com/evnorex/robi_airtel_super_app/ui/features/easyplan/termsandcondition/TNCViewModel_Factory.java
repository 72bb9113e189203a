package com.evnorex.robi_airtel_super_app.ui.features.easyplan.termsandcondition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped Dagger factory: each TNCViewModel request calls get() anew, with no cached instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TNCViewModel_Factory implements Factory<TNCViewModel> {
  @Override
  public final TNCViewModel get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
