/*
 * Dagger factory that builds EliteViewModel from a LoyaltyRepository and an AuthUtils. create only
 * stores the two providers. get asks each provider for its value when called and hands both to
 * newInstance, which runs the view model constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.elite;

import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository;
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils;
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
public final class EliteViewModel_Factory implements Factory<EliteViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  public EliteViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider, Provider<AuthUtils> authUtilsProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.authUtilsProvider = authUtilsProvider;
  }

  @Override
  public EliteViewModel get() {
    // Dependencies are resolved on each get call, not when the factory is created, so each
    // provider's scoping decides whether instances are shared.
    return newInstance(loyaltyRepositoryProvider.get(), authUtilsProvider.get());
  }

  public static EliteViewModel_Factory create(Provider<LoyaltyRepository> loyaltyRepositoryProvider, Provider<AuthUtils> authUtilsProvider) {
    return new EliteViewModel_Factory(loyaltyRepositoryProvider, authUtilsProvider);
  }

  // Can also be called directly by code that already holds both dependencies and needs no
  // providers.
  public static EliteViewModel newInstance(LoyaltyRepository loyaltyRepository, AuthUtils authUtils) {
    return new EliteViewModel(loyaltyRepository, authUtils);
  }
}
