/*
 * Builds LogoutUseCase from an authentication repository and a new-SIM-offer repository, pulling
 * each from its provider when get() is called. No scope is recorded, and the factory stores only
 * the two providers. Every get() therefore gives a separate use case.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase;

import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository;
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository;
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
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  // AccountSwitchUseCase_Factory also takes a NewSimOfferRepository provider, so both use cases
  // may receive the same repository if the providers return a shared one.
  private final Provider<NewSimOfferRepository> newSimOfferRepositoryProvider;

  public LogoutUseCase_Factory(Provider<AuthRepository> authRepositoryProvider, Provider<NewSimOfferRepository> newSimOfferRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.newSimOfferRepositoryProvider = newSimOfferRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    // The authentication repository is requested first, then the offer repository, matching
    // newInstance and the use case constructor.
    return newInstance(authRepositoryProvider.get(), newSimOfferRepositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider, Provider<NewSimOfferRepository> newSimOfferRepositoryProvider) {
    return new LogoutUseCase_Factory(authRepositoryProvider, newSimOfferRepositoryProvider);
  }

  public static LogoutUseCase newInstance(AuthRepository authRepository, NewSimOfferRepository newSimOfferRepository) {
    return new LogoutUseCase(authRepository, newSimOfferRepository);
  }
}
