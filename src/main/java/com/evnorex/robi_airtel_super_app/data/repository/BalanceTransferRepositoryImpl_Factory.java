/*
 * Supplies BalanceTransferRepositoryImpl from a single BalanceTransferApiService provider:
 * create() stores the provider, and each get() resolves it and calls newInstance().
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.BalanceTransferApiService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so unlike most repository factories in this package, nothing in
 * this binding asks for a single instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class BalanceTransferRepositoryImpl_Factory implements Factory<BalanceTransferRepositoryImpl> {
  private final Provider<BalanceTransferApiService> balanceTransferApiServiceProvider;

  public BalanceTransferRepositoryImpl_Factory(Provider<BalanceTransferApiService> balanceTransferApiServiceProvider) {
    this.balanceTransferApiServiceProvider = balanceTransferApiServiceProvider;
  }

  @Override
  public BalanceTransferRepositoryImpl get() {
    // Nothing is cached: two get() calls produce two repositories, each given whatever service the
    // provider returns at that moment.
    return newInstance(balanceTransferApiServiceProvider.get());
  }

  public static BalanceTransferRepositoryImpl_Factory create(Provider<BalanceTransferApiService> balanceTransferApiServiceProvider) {
    return new BalanceTransferRepositoryImpl_Factory(balanceTransferApiServiceProvider);
  }

  // Plain constructor call that needs no provider.
  public static BalanceTransferRepositoryImpl newInstance(BalanceTransferApiService balanceTransferApiService) {
    return new BalanceTransferRepositoryImpl(balanceTransferApiService);
  }
}
