package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackDetailsPurchaseSuccessViewModel_Factory implements Factory<PackDetailsPurchaseSuccessViewModel> {
  @Override
  public final PackDetailsPurchaseSuccessViewModel get() {
    throw null;
  }
}
