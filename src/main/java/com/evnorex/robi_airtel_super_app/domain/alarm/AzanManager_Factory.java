package com.evnorex.robi_airtel_super_app.domain.alarm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding that the graph uses to obtain AzanManager instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AzanManager_Factory implements Factory<AzanManager> {
  @Override
  public final AzanManager get() {
    throw null;
  }
}
