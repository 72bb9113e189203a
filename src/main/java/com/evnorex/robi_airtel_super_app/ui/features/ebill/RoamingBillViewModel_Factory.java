/*
 * Builds RoamingBillViewModel instances for Dagger by holding one provider per constructor
 * dependency. Each get() call pulls a value from both providers and passes them to the constructor
 * through newInstance. create() is the static entry point that wires the providers in, while
 * newInstance lets a caller build the model from repositories it already holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill;

import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingBillRepository;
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
public final class RoamingBillViewModel_Factory implements Factory<RoamingBillViewModel> {
  // Providers are stored rather than repositories, so no repository is fetched until get() runs.
  private final Provider<RoamingBillRepository> roamingBillRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public RoamingBillViewModel_Factory(Provider<RoamingBillRepository> roamingBillRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.roamingBillRepositoryProvider = roamingBillRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public RoamingBillViewModel get() {
    // Arguments are resolved in constructor order: roaming bill repository first, then profile
    // repository.
    return newInstance(roamingBillRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static RoamingBillViewModel_Factory create(Provider<RoamingBillRepository> roamingBillRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new RoamingBillViewModel_Factory(roamingBillRepositoryProvider, profileRepositoryProvider);
  }

  public static RoamingBillViewModel newInstance(RoamingBillRepository roamingBillRepository, ProfileRepository profileRepository) {
    return new RoamingBillViewModel(roamingBillRepository, profileRepository);
  }
}
