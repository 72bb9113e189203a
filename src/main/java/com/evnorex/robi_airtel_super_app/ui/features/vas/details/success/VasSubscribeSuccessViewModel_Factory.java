/*
 * Builds VasSubscribeSuccessViewModel instances for Dagger. get() pulls a VasRepository from the
 * stored provider and passes it to newInstance, which calls the constructor directly. create()
 * wraps a provider in a new factory, and newInstance can also be called on its own when a
 * repository is already at hand.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success;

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
public final class VasSubscribeSuccessViewModel_Factory implements Factory<VasSubscribeSuccessViewModel> {
  private final Provider<VasRepository> repositoryProvider;

  public VasSubscribeSuccessViewModel_Factory(Provider<VasRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VasSubscribeSuccessViewModel get() {
    // Asks the provider on every call and returns a new view model each time; whether the
    // repository is reused depends on the provider, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static VasSubscribeSuccessViewModel_Factory create(Provider<VasRepository> repositoryProvider) {
    return new VasSubscribeSuccessViewModel_Factory(repositoryProvider);
  }

  public static VasSubscribeSuccessViewModel newInstance(VasRepository repository) {
    return new VasSubscribeSuccessViewModel(repository);
  }
}
