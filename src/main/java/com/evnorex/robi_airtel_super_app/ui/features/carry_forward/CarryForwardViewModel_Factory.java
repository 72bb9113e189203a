/*
 * Dagger factory that builds CarryForwardViewModel from a single provider of
 * CarryForwardPacksRepository. get() asks the provider for a repository on each call and passes it
 * to newInstance, which calls the constructor. create() only wraps the provider in a new factory.
 * The empty QualifierMetadata shows the dependency carries no qualifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.carry_forward;

import com.evnorex.robi_airtel_super_app.data.repository.CarryForwardPacksRepository;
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
public final class CarryForwardViewModel_Factory implements Factory<CarryForwardViewModel> {
  private final Provider<CarryForwardPacksRepository> repositoryProvider;

  public CarryForwardViewModel_Factory(Provider<CarryForwardPacksRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CarryForwardViewModel get() {
    // Each call yields a new view model; the repository it receives may be shared if its provider
    // is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static CarryForwardViewModel_Factory create(Provider<CarryForwardPacksRepository> repositoryProvider) {
    return new CarryForwardViewModel_Factory(repositoryProvider);
  }

  public static CarryForwardViewModel newInstance(CarryForwardPacksRepository repository) {
    return new CarryForwardViewModel(repository);
  }
}
