package com.evnorex.robi_airtel_super_app.domain.remote_config;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigService_Factory implements Factory<RemoteConfigService> {
  @Override
  public RemoteConfigService get() {
    throw null;
  }
}
