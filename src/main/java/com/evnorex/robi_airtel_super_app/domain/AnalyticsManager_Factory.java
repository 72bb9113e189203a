package com.evnorex.robi_airtel_super_app.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding that the graph uses to obtain AnalyticsManager instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  @Override
  public final AnalyticsManager get() {
    throw null;
  }
}
