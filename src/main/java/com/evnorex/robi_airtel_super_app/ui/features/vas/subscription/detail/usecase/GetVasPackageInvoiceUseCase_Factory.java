package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies GetVasPackageInvoiceUseCase to the dependency graph.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GetVasPackageInvoiceUseCase_Factory implements Factory<GetVasPackageInvoiceUseCase> {
  @Override
  public final GetVasPackageInvoiceUseCase get() {
    throw null;
  }
}
