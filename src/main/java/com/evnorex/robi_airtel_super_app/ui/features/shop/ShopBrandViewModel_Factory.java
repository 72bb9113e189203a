/*
 * Dagger factory for ShopBrandViewModel. It holds a MainRepository provider, and each get pulls a
 * repository and builds a new view model through newInstance, so calls never share an instance.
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
public final class ShopBrandViewModel_Factory implements Factory<ShopBrandViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public ShopBrandViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShopBrandViewModel get() {
    // Asks the provider on every call; whether the repository itself is shared depends on how
    // MainRepository is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ShopBrandViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new ShopBrandViewModel_Factory(repositoryProvider);
  }

  // Static path that builds the view model from a repository the caller already has, with no
  // provider involved.
  public static ShopBrandViewModel newInstance(MainRepository repository) {
    return new ShopBrandViewModel(repository);
  }
}
