/*
 * Builds VasDetailsViewModel instances for Dagger. get pulls a repository from the stored provider
 * on every call and passes it to newInstance, so the provider's own scoping decides whether
 * instances share one repository.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details;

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
public final class VasDetailsViewModel_Factory implements Factory<VasDetailsViewModel> {
  // Kept as a provider rather than a resolved repository, so the repository is fetched only when
  // get runs.
  private final Provider<VasRepository> vasRepositoryProvider;

  public VasDetailsViewModel_Factory(Provider<VasRepository> vasRepositoryProvider) {
    this.vasRepositoryProvider = vasRepositoryProvider;
  }

  @Override
  public VasDetailsViewModel get() {
    return newInstance(vasRepositoryProvider.get());
  }

  public static VasDetailsViewModel_Factory create(Provider<VasRepository> vasRepositoryProvider) {
    return new VasDetailsViewModel_Factory(vasRepositoryProvider);
  }

  // Static so code that already holds a repository can build the view model without a provider.
  public static VasDetailsViewModel newInstance(VasRepository vasRepository) {
    return new VasDetailsViewModel(vasRepository);
  }
}
