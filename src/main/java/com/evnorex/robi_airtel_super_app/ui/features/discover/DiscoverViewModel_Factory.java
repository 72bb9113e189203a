/*
 * Dagger factory that builds a DiscoverViewModel from a MainRepository and a
 * RemoteConfigRepository. get pulls one instance from each stored provider and passes both to
 * newInstance. The static create and newInstance let component code make either the factory or the
 * view model directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover;

import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository;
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
public final class DiscoverViewModel_Factory implements Factory<DiscoverViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public DiscoverViewModel_Factory(Provider<MainRepository> mainRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public DiscoverViewModel get() {
    // The providers are read on every call in constructor-argument order, main repository first.
    // Whether instances are shared is decided by the providers' scope, not here.
    return newInstance(mainRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static DiscoverViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new DiscoverViewModel_Factory(mainRepositoryProvider, remoteConfigRepositoryProvider);
  }

  // The argument order must match the DiscoverViewModel constructor.
  public static DiscoverViewModel newInstance(MainRepository mainRepository, RemoteConfigRepository remoteConfigRepository) {
    return new DiscoverViewModel(mainRepository, remoteConfigRepository);
  }
}
