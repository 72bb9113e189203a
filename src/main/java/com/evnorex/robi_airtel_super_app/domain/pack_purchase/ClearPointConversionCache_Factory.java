package com.evnorex.robi_airtel_super_app.domain.pack_purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearPointConversionCache_Factory implements Factory<ClearPointConversionCache> {
  @Override
  public ClearPointConversionCache get() {
    throw null;
  }
}
