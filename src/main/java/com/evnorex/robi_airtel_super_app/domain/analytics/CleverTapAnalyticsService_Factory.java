package com.evnorex.robi_airtel_super_app.domain.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CleverTapAnalyticsService_Factory implements Factory<CleverTapAnalyticsService> {
  @Override
  public final CleverTapAnalyticsService get() {
    throw null;
  }
}
