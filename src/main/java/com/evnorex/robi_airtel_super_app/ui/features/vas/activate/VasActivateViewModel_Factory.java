/*
 * Builds VasActivateViewModel instances for Dagger. The factory holds a provider of VasRepository.
 * Each get() pulls one repository from that provider and hands it to newInstance, which calls the
 * view model constructor directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate;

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
public final class VasActivateViewModel_Factory implements Factory<VasActivateViewModel> {
  // Queried once per get() call. Whether callers share one repository or get a fresh one depends
  // on how the provider is bound, not on this class.
  private final Provider<VasRepository> repositoryProvider;

  public VasActivateViewModel_Factory(Provider<VasRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VasActivateViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VasActivateViewModel_Factory create(Provider<VasRepository> repositoryProvider) {
    return new VasActivateViewModel_Factory(repositoryProvider);
  }

  public static VasActivateViewModel newInstance(VasRepository repository) {
    return new VasActivateViewModel(repository);
  }
}
