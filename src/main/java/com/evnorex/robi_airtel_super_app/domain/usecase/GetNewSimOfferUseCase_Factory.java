/*
 * Produces GetNewSimOfferUseCase from a new-SIM-offer repository and a profile repository,
 * requesting both from their providers each time get() runs. The constructor and create() store
 * the providers only, so building the factory resolves neither. Each get() creates a separate use
 * case.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase;

import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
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
public final class GetNewSimOfferUseCase_Factory implements Factory<GetNewSimOfferUseCase> {
  private final Provider<NewSimOfferRepository> newSimOfferRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetNewSimOfferUseCase_Factory(Provider<NewSimOfferRepository> newSimOfferRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.newSimOfferRepositoryProvider = newSimOfferRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetNewSimOfferUseCase get() {
    // The offer repository is requested first and the profile repository second, in the order
    // newInstance expects; if the first provider throws, the second is never asked.
    return newInstance(newSimOfferRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static GetNewSimOfferUseCase_Factory create(Provider<NewSimOfferRepository> newSimOfferRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetNewSimOfferUseCase_Factory(newSimOfferRepositoryProvider, profileRepositoryProvider);
  }

  // Bypasses the providers for callers that already hold both repositories; arguments pass
  // straight through without null checks.
  public static GetNewSimOfferUseCase newInstance(NewSimOfferRepository newSimOfferRepository, ProfileRepository profileRepository) {
    return new GetNewSimOfferUseCase(newSimOfferRepository, profileRepository);
  }
}
