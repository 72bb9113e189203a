package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies GetNetworkProviderUseCase to the dependency graph.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetNetworkProviderUseCase_Factory implements Factory<GetNetworkProviderUseCase> {
  @Override
  public final GetNetworkProviderUseCase get() {
    throw null;
  }
}
