/*
 * Dagger factory for ShopViewModel. It keeps a MainRepository provider, and each get obtains a
 * repository and constructs a new view model through newInstance, so no instance is reused.
 */
package com.evnorex.robi_airtel_super_app.ui.features.shop;

import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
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
public final class ShopViewModel_Factory implements Factory<ShopViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public ShopViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopViewModel get() {
    // The provider is queried on every call; sharing of the repository depends on how
    // MainRepository is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ShopViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new ShopViewModel_Factory(repositoryProvider);
  }

  // Static path that builds the view model from an existing repository without going through a
  // provider.
  public static ShopViewModel newInstance(MainRepository repository) {
    return new ShopViewModel(repository);
  }
}
