/*
 * Creates GetSupportedCountriesUseCase from a roaming repository and a CoroutineDispatcher,
 * fetching each from its provider when get() is called. The dispatcher comes in from outside
 * rather than being chosen inside the use case. The use case receives whichever dispatcher the
 * provider returns, or whichever one a caller passes to newInstance().
 */
package com.evnorex.robi_airtel_super_app.domain.roaming;

import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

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
public final class GetSupportedCountriesUseCase_Factory implements Factory<GetSupportedCountriesUseCase> {
  private final Provider<RoamingRepository> roamingRepositoryProvider;

  // Asked on each get() for the dispatcher handed to the new use case; the factory does not keep
  // the dispatcher.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetSupportedCountriesUseCase_Factory(Provider<RoamingRepository> roamingRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.roamingRepositoryProvider = roamingRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetSupportedCountriesUseCase get() {
    // The repository is requested first and the dispatcher second, matching the use case
    // constructor; each call returns a distinct use case.
    return newInstance(roamingRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetSupportedCountriesUseCase_Factory create(Provider<RoamingRepository> roamingRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetSupportedCountriesUseCase_Factory(roamingRepositoryProvider, dispatcherProvider);
  }

  public static GetSupportedCountriesUseCase newInstance(RoamingRepository roamingRepository, CoroutineDispatcher dispatcher) {
    return new GetSupportedCountriesUseCase(roamingRepository, dispatcher);
  }
}
