/*
 * Dagger factory that builds the new-SIM rewards view model from three providers. create wraps the
 * providers. Each get call then pulls one value from each provider, in the order rewards
 * repository, mapper, profile repository. It hands these to newInstance, which calls the
 * constructor directly.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel;

import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRewardsRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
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
public final class NewSimOfferRewardsViewModel_Factory implements Factory<NewSimOfferRewardsViewModel> {
  // Providers are kept instead of values so that lookups are deferred until get runs. Whether
  // repeated calls share a repository depends on how that provider is bound.
  private final Provider<NewSimOfferRewardsRepository> rewardsRepositoryProvider;

  private final Provider<NewSimOfferAirtelApiToUiMapper> mapperProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public NewSimOfferRewardsViewModel_Factory(Provider<NewSimOfferRewardsRepository> rewardsRepositoryProvider, Provider<NewSimOfferAirtelApiToUiMapper> mapperProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public NewSimOfferRewardsViewModel get() {
    // A new view model is built on every call; nothing is cached in this factory.
    return newInstance(rewardsRepositoryProvider.get(), mapperProvider.get(), profileRepositoryProvider.get());
  }

  public static NewSimOfferRewardsViewModel_Factory create(Provider<NewSimOfferRewardsRepository> rewardsRepositoryProvider, Provider<NewSimOfferAirtelApiToUiMapper> mapperProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new NewSimOfferRewardsViewModel_Factory(rewardsRepositoryProvider, mapperProvider, profileRepositoryProvider);
  }

  // Bypasses the providers entirely, so a caller holding ready dependencies gets a view model
  // without any provider lookups.
  public static NewSimOfferRewardsViewModel newInstance(NewSimOfferRewardsRepository rewardsRepository, NewSimOfferAirtelApiToUiMapper mapper, ProfileRepository profileRepository) {
    return new NewSimOfferRewardsViewModel(rewardsRepository, mapper, profileRepository);
  }
}
