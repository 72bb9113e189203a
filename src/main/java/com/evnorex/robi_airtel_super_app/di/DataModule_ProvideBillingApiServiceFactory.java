package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.api.services.BillingApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark the BillingApiService provider binding as unscoped and
 * carrying no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_ProvideBillingApiServiceFactory implements Factory<BillingApiService> {
  @Override
  public BillingApiService get() {
    throw null;
  }
}
