package com.evnorex.robi_airtel_super_app.ui.features.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShopBrandViewModel_Factory implements Factory<ShopBrandViewModel> {
  @Override
  public ShopBrandViewModel get() {
    throw null;
  }
}
