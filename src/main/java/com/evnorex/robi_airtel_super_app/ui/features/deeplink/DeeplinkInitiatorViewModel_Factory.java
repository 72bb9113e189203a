/*
 * Dagger factory that builds a DeeplinkInitiatorViewModel from a RemoteConfigRepository. get
 * resolves the repository through the stored provider and passes it to newInstance. The static
 * create and newInstance let component code build either the factory or the view model directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.deeplink;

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
public final class DeeplinkInitiatorViewModel_Factory implements Factory<DeeplinkInitiatorViewModel> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public DeeplinkInitiatorViewModel_Factory(Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public DeeplinkInitiatorViewModel get() {
    // The provider is read at call time on every get, so whether each view model shares a
    // repository instance depends on the provider's scope.
    return newInstance(remoteConfigRepositoryProvider.get());
  }

  public static DeeplinkInitiatorViewModel_Factory create(Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new DeeplinkInitiatorViewModel_Factory(remoteConfigRepositoryProvider);
  }

  public static DeeplinkInitiatorViewModel newInstance(RemoteConfigRepository remoteConfigRepository) {
    return new DeeplinkInitiatorViewModel(remoteConfigRepository);
  }
}
