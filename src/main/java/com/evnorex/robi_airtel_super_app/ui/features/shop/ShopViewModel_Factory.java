package com.evnorex.robi_airtel_super_app.ui.features.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  @Override
  public ShopViewModel get() {
    throw null;
  }
}
