/*
 * Builds AutoRechargeListViewModel instances for dependency injection, holding a Provider of
 * AutoPayRepository and resolving it only when get() is called. create() wraps a provider in a new
 * factory, and newInstance() builds the view model from a repository already in hand, which is
 * also the path get() takes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing;

import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository;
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
public final class AutoRechargeListViewModel_Factory implements Factory<AutoRechargeListViewModel> {
  private final Provider<AutoPayRepository> autoRechargeRepositoryProvider;

  public AutoRechargeListViewModel_Factory(Provider<AutoPayRepository> autoRechargeRepositoryProvider) {
    this.autoRechargeRepositoryProvider = autoRechargeRepositoryProvider;
  }

  @Override
  public AutoRechargeListViewModel get() {
    // Asks the provider again on every call, so each get() builds a new view model; whether they
    // share one repository depends on how the provider is bound.
    return newInstance(autoRechargeRepositoryProvider.get());
  }

  public static AutoRechargeListViewModel_Factory create(Provider<AutoPayRepository> autoRechargeRepositoryProvider) {
    return new AutoRechargeListViewModel_Factory(autoRechargeRepositoryProvider);
  }

  public static AutoRechargeListViewModel newInstance(AutoPayRepository autoRechargeRepository) {
    return new AutoRechargeListViewModel(autoRechargeRepository);
  }
}
