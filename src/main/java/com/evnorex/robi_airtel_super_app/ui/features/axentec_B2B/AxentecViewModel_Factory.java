/*
 * Builds AxentecViewModel instances for dependency injection from a Provider of AxentecRepository.
 * get() resolves the repository and passes it to newInstance(), which can also be called directly
 * with a repository already in hand. create() only wraps the provider in a new factory.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B;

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
public final class AxentecViewModel_Factory implements Factory<AxentecViewModel> {
  private final Provider<AxentecRepository> repositoryProvider;

  public AxentecViewModel_Factory(Provider<AxentecRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AxentecViewModel get() {
    // Asks the provider again on every call, so each get() builds a new view model and nothing is
    // cached here.
    return newInstance(repositoryProvider.get());
  }

  public static AxentecViewModel_Factory create(Provider<AxentecRepository> repositoryProvider) {
    return new AxentecViewModel_Factory(repositoryProvider);
  }

  public static AxentecViewModel newInstance(AxentecRepository repository) {
    return new AxentecViewModel(repository);
  }
}
