package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RoamingPayBillDialogViewModel, with Dagger's scope and qualifier metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoamingPayBillDialogViewModel_Factory implements Factory<RoamingPayBillDialogViewModel> {
  @Override
  public RoamingPayBillDialogViewModel get() {
    throw null;
  }
}
