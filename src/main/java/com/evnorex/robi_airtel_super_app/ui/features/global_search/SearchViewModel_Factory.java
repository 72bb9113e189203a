/*
 * Dagger factory that builds a SearchViewModel from a Provider of SearchRepositoryImpl. get asks
 * the provider for a repository and hands it to newInstance, so each get call constructs a new
 * SearchViewModel. create and newInstance let generated component code build the factory or the
 * view model directly without going through get.
 */
package com.evnorex.robi_airtel_super_app.ui.features.global_search;

import com.evnorex.robi_airtel_super_app.data.repository.SearchRepositoryImpl;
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
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepositoryImpl> repositoryProvider;

  public SearchViewModel_Factory(Provider<SearchRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // The provider is queried on every call, so whether the repository is shared or fresh is
    // decided by the Provider given to create, not by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchRepositoryImpl> repositoryProvider) {
    return new SearchViewModel_Factory(repositoryProvider);
  }

  public static SearchViewModel newInstance(SearchRepositoryImpl repository) {
    return new SearchViewModel(repository);
  }
}
