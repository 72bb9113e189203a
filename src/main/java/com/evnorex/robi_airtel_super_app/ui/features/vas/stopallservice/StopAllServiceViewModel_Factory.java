/*
 * Builds StopAllServiceViewModel instances for Dagger. get() pulls a VasRepository from the stored
 * provider and passes it to newInstance, which calls the constructor directly. create() wraps a
 * provider in a new factory, and newInstance can be called on its own when a repository is already
 * at hand.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice;

import com.evnorex.robi_airtel_super_app.data.repository.VasRepository;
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
public final class StopAllServiceViewModel_Factory implements Factory<StopAllServiceViewModel> {
  private final Provider<VasRepository> vasRepositoryProvider;

  public StopAllServiceViewModel_Factory(Provider<VasRepository> vasRepositoryProvider) {
    this.vasRepositoryProvider = vasRepositoryProvider;
  }

  @Override
  public StopAllServiceViewModel get() {
    // Calls the provider each time and returns a new view model on every get(); any sharing of the
    // repository comes from the provider.
    return newInstance(vasRepositoryProvider.get());
  }

  public static StopAllServiceViewModel_Factory create(Provider<VasRepository> vasRepositoryProvider) {
    return new StopAllServiceViewModel_Factory(vasRepositoryProvider);
  }

  public static StopAllServiceViewModel newInstance(VasRepository vasRepository) {
    return new StopAllServiceViewModel(vasRepository);
  }
}
