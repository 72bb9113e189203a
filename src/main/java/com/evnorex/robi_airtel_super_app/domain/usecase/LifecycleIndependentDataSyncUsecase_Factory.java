/*
 * Creates LifecycleIndependentDataSyncUsecase from a CoroutineScope and a profile repository,
 * fetching them in that order inside get(). Scope metadata marks the binding
 * javax.inject.Singleton, but the factory stores only providers and returns a new use case per
 * get(). Any sharing is left to the component.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase;

import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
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
public final class LifecycleIndependentDataSyncUsecase_Factory implements Factory<LifecycleIndependentDataSyncUsecase> {
  // Listed first, so the scope is both the first argument to create() and the first provider
  // resolved in get().
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public LifecycleIndependentDataSyncUsecase_Factory(Provider<CoroutineScope> coroutineScopeProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public LifecycleIndependentDataSyncUsecase get() {
    return newInstance(coroutineScopeProvider.get(), profileRepositoryProvider.get());
  }

  public static LifecycleIndependentDataSyncUsecase_Factory create(Provider<CoroutineScope> coroutineScopeProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new LifecycleIndependentDataSyncUsecase_Factory(coroutineScopeProvider, profileRepositoryProvider);
  }

  // Forwards both arguments unchanged to the use case constructor, scope first, with no null
  // checks.
  public static LifecycleIndependentDataSyncUsecase newInstance(CoroutineScope coroutineScope, ProfileRepository profileRepository) {
    return new LifecycleIndependentDataSyncUsecase(coroutineScope, profileRepository);
  }
}
