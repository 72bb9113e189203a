package com.evnorex.robi_airtel_super_app.domain.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TikTokAnalyticsService_Factory implements Factory<TikTokAnalyticsService> {
  @Override
  public final TikTokAnalyticsService get() {
    throw null;
  }
}
