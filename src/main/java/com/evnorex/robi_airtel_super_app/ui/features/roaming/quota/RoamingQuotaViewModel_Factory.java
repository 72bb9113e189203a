/*
 * Builds RoamingQuotaViewModel instances for Dagger. create wraps a RoamingRepository provider,
 * and get asks that provider for a repository on each call and hands it to newInstance, which runs
 * the constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.quota;

import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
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
public final class RoamingQuotaViewModel_Factory implements Factory<RoamingQuotaViewModel> {
  // Queried anew on every get, so the repository's lifetime is decided by its own binding.
  private final Provider<RoamingRepository> repositoryProvider;

  public RoamingQuotaViewModel_Factory(Provider<RoamingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RoamingQuotaViewModel get() {
    // Each call builds a fresh view model.
    return newInstance(repositoryProvider.get());
  }

  public static RoamingQuotaViewModel_Factory create(Provider<RoamingRepository> repositoryProvider) {
    return new RoamingQuotaViewModel_Factory(repositoryProvider);
  }

  public static RoamingQuotaViewModel newInstance(RoamingRepository repository) {
    return new RoamingQuotaViewModel(repository);
  }
}
