package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory typed to AutoPaymentViewModel. The annotations carry its scope and qualifier
 * metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoPaymentViewModel_Factory implements Factory<AutoPaymentViewModel> {
  @Override
  public AutoPaymentViewModel get() {
    throw null;
  }
}
