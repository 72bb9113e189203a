/*
 * Dagger factory that builds a BalanceViewModel around a MainRepository. create records the
 * repository provider. Each get asks that provider for a repository and passes it to newInstance,
 * which is also public and static, so code holding a repository can build the view model without a
 * factory instance.
 */
package com.evnorex.robi_airtel_super_app.ui.viewmodels;

import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so the factory adds no caching. Whether view models share a repository
 * depends only on how the repository's own provider is scoped.
 */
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
public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public BalanceViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public BalanceViewModel get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static BalanceViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider) {
    return new BalanceViewModel_Factory(mainRepositoryProvider);
  }

  public static BalanceViewModel newInstance(MainRepository mainRepository) {
    return new BalanceViewModel(mainRepository);
  }
}
