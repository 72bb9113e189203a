package com.evnorex.robi_airtel_super_app.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OkHttpCacheManager_Factory implements Factory<OkHttpCacheManager> {
  @Override
  public OkHttpCacheManager get() {
    throw null;
  }
}
