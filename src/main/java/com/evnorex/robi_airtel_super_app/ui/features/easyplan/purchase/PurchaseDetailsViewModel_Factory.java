package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered for PurchaseDetailsViewModel, so Hilt can resolve that view model
 * type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseDetailsViewModel_Factory implements Factory<PurchaseDetailsViewModel> {
  @Override
  public PurchaseDetailsViewModel get() {
    throw null;
  }

}
