package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies GetVasPaymentOptionsUseCase to the dependency graph.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetVasPaymentOptionsUseCase_Factory implements Factory<GetVasPaymentOptionsUseCase> {
  @Override
  public final GetVasPaymentOptionsUseCase get() {
    throw null;
  }
}
