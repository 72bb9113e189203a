/*
 * A Dagger factory that builds the roaming dashboard view model from three providers: the roaming
 * repository, the profile repository and the auth utilities. An instance holds the providers and
 * resolves them each time get is called. The static create wraps providers in a new factory, and
 * newInstance builds the view model straight from dependencies that are already resolved.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing;

import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds RoamingDashBoardViewModel from its three injected dependencies.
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
public final class RoamingDashBoardViewModel_Factory implements Factory<RoamingDashBoardViewModel> {
  // The providers themselves are stored, not their values, so no dependency is resolved until get
  // runs.
  private final Provider<RoamingRepository> roamingRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  public RoamingDashBoardViewModel_Factory(Provider<RoamingRepository> roamingRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<AuthUtils> authUtilsProvider) {
    this.roamingRepositoryProvider = roamingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.authUtilsProvider = authUtilsProvider;
  }

  // Each call resolves all three providers in argument order and returns a new view model. Whether
  // the dependencies are shared between calls depends on how each provider is scoped.
  @Override
  public RoamingDashBoardViewModel get() {
    return newInstance(roamingRepositoryProvider.get(), profileRepositoryProvider.get(), authUtilsProvider.get());
  }

  // Creates a new factory on every call; the providers are used as given.
  public static RoamingDashBoardViewModel_Factory create(
      Provider<RoamingRepository> roamingRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<AuthUtils> authUtilsProvider) {
    return new RoamingDashBoardViewModel_Factory(roamingRepositoryProvider, profileRepositoryProvider, authUtilsProvider);
  }

  // Builds the view model from dependencies that are already resolved, with no provider lookup.
  // get delegates here after resolving its providers.
  public static RoamingDashBoardViewModel newInstance(RoamingRepository roamingRepository,
      ProfileRepository profileRepository, AuthUtils authUtils) {
    return new RoamingDashBoardViewModel(roamingRepository, profileRepository, authUtils);
  }
}
