/*
 * Builds RobiShopSectionViewModel instances for Dagger. The factory keeps a provider of
 * AxentecRepository, and each get pulls one repository from it and hands it to the view model
 * constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.robiShopSection;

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
public final class RobiShopSectionViewModel_Factory implements Factory<RobiShopSectionViewModel> {
  // The provider is asked on every get, so repository sharing between view models depends on the
  // provider's binding.
  private final Provider<AxentecRepository> repositoryProvider;

  public RobiShopSectionViewModel_Factory(Provider<AxentecRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RobiShopSectionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RobiShopSectionViewModel_Factory create(Provider<AxentecRepository> repositoryProvider) {
    return new RobiShopSectionViewModel_Factory(repositoryProvider);
  }

  // Always constructs a fresh view model; no instance is kept.
  public static RobiShopSectionViewModel newInstance(AxentecRepository repository) {
    return new RobiShopSectionViewModel(repository);
  }
}
