/*
 * Dagger factory that builds RoamingViewModel from a RoamingRepository provider and a
 * ProfileRepository provider. get pulls one value from each provider and passes both to
 * newInstance, which calls the constructor; create is the static entry point that wraps the two
 * providers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming;

import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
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
public final class RoamingViewModel_Factory implements Factory<RoamingViewModel> {
  private final Provider<RoamingRepository> roamingRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public RoamingViewModel_Factory(Provider<RoamingRepository> roamingRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.roamingRepositoryProvider = roamingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public RoamingViewModel get() {
    return newInstance(roamingRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static RoamingViewModel_Factory create(Provider<RoamingRepository> roamingRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new RoamingViewModel_Factory(roamingRepositoryProvider, profileRepositoryProvider);
  }

  // Plain constructor call that needs no providers, for when both repositories are already at
  // hand.
  public static RoamingViewModel newInstance(RoamingRepository roamingRepository,
      ProfileRepository profileRepository) {
    return new RoamingViewModel(roamingRepository, profileRepository);
  }
}
