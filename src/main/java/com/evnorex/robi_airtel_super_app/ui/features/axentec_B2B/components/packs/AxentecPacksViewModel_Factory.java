/*
 * Builds AxentecPacksViewModel instances for Dagger. The factory keeps a provider of
 * AxentecRepository, and on each get it asks that provider for a repository and passes it to the
 * view model constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.packs;

import com.evnorex.robi_airtel_super_app.data.repository.AxentecRepository;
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
public final class AxentecPacksViewModel_Factory implements Factory<AxentecPacksViewModel> {
  // The provider is queried on every get, so whether view models share one repository depends on
  // how the provider is bound.
  private final Provider<AxentecRepository> axentecRepositoryProvider;

  public AxentecPacksViewModel_Factory(Provider<AxentecRepository> axentecRepositoryProvider) {
    this.axentecRepositoryProvider = axentecRepositoryProvider;
  }

  @Override
  public AxentecPacksViewModel get() {
    return newInstance(axentecRepositoryProvider.get());
  }

  public static AxentecPacksViewModel_Factory create(Provider<AxentecRepository> axentecRepositoryProvider) {
    return new AxentecPacksViewModel_Factory(axentecRepositoryProvider);
  }

  // Always constructs a new view model, and nothing is cached here.
  public static AxentecPacksViewModel newInstance(AxentecRepository axentecRepository) {
    return new AxentecPacksViewModel(axentecRepository);
  }
}
