/*
 * Builds LanguageChangeUseCase from an FcmUseCase and a CoroutineScope, fetching each from its
 * provider at get() time. Resolving the FcmUseCase provider may in turn pull in FcmUseCase's own
 * five dependencies. The javax.inject.Singleton scope metadata is recorded, yet this factory
 * builds a new use case on every get().
 */
package com.evnorex.robi_airtel_super_app.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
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
public final class LanguageChangeUseCase_Factory implements Factory<LanguageChangeUseCase> {
  private final Provider<FcmUseCase> fcmUseCaseProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public LanguageChangeUseCase_Factory(Provider<FcmUseCase> fcmUseCaseProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.fcmUseCaseProvider = fcmUseCaseProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public LanguageChangeUseCase get() {
    // The FcmUseCase is requested before the scope, so a failure while building it means the scope
    // provider is never asked.
    return newInstance(fcmUseCaseProvider.get(), coroutineScopeProvider.get());
  }

  public static LanguageChangeUseCase_Factory create(Provider<FcmUseCase> fcmUseCaseProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new LanguageChangeUseCase_Factory(fcmUseCaseProvider, coroutineScopeProvider);
  }

  public static LanguageChangeUseCase newInstance(FcmUseCase fcmUseCase, CoroutineScope coroutineScope) {
    return new LanguageChangeUseCase(fcmUseCase, coroutineScope);
  }
}
