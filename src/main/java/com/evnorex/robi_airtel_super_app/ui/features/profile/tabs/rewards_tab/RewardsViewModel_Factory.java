/*
 * Dagger factory that creates RewardsViewModel instances from a LoyaltyRepository provider. create
 * wraps the provider, get resolves it, and newInstance does the construction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab;

import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository;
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
public final class RewardsViewModel_Factory implements Factory<RewardsViewModel> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  public RewardsViewModel_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public RewardsViewModel get() {
    // Asks the provider for a repository on each call and builds a new view model every time. This
    // factory caches nothing.
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static RewardsViewModel_Factory create(Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new RewardsViewModel_Factory(loyaltyRepositoryProvider);
  }

  // Static, so the constructor call can be made without a factory instance.
  public static RewardsViewModel newInstance(LoyaltyRepository loyaltyRepository) {
    return new RewardsViewModel(loyaltyRepository);
  }
}
