/*
 * Builds GenerateRoutePayloadForVasOtpScreenUseCase objects for the dependency graph, giving each
 * one a GetNetworkProviderUseCase taken from a provider. get() asks the stored provider for a
 * dependency and hands it to newInstance, which calls the constructor. create() only wraps a
 * provider, so no dependency is fetched until get() runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class GenerateRoutePayloadForVasOtpScreenUseCase_Factory implements Factory<GenerateRoutePayloadForVasOtpScreenUseCase> {
  private final Provider<GetNetworkProviderUseCase> getNetworkProviderUseCaseProvider;

  public GenerateRoutePayloadForVasOtpScreenUseCase_Factory(Provider<GetNetworkProviderUseCase> getNetworkProviderUseCaseProvider) {
    this.getNetworkProviderUseCaseProvider = getNetworkProviderUseCaseProvider;
  }

  @Override
  public GenerateRoutePayloadForVasOtpScreenUseCase get() {
    // Each call fetches the dependency again and constructs a new use case, so two calls return
    // two distinct objects.
    return newInstance(getNetworkProviderUseCaseProvider.get());
  }

  public static GenerateRoutePayloadForVasOtpScreenUseCase_Factory create(Provider<GetNetworkProviderUseCase> getNetworkProviderUseCaseProvider) {
    return new GenerateRoutePayloadForVasOtpScreenUseCase_Factory(getNetworkProviderUseCaseProvider);
  }

  public static GenerateRoutePayloadForVasOtpScreenUseCase newInstance(GetNetworkProviderUseCase getNetworkProviderUseCase) {
    return new GenerateRoutePayloadForVasOtpScreenUseCase(getNetworkProviderUseCase);
  }
}
