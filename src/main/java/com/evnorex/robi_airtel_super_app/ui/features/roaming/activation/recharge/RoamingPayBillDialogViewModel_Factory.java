/*
 * Builds RoamingPayBillDialogViewModel instances for the dependency graph from two repository
 * providers. create wraps the providers in a factory. get pulls one ProfileRepository and one
 * RoamingRepository from them and passes both to newInstance, which calls the ViewModel
 * constructor. newInstance can also be called directly with ready repositories, which skips the
 * providers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge;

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
public final class RoamingPayBillDialogViewModel_Factory implements Factory<RoamingPayBillDialogViewModel> {
  // The provider is kept, not resolved here, so each get call asks it again. Whether that yields a
  // fresh or a shared repository depends on how the provider is scoped.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  public RoamingPayBillDialogViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
  }

  @Override
  public RoamingPayBillDialogViewModel get() {
    // The profile provider is queried before the roaming provider, and the argument order must
    // match the ViewModel constructor.
    return newInstance(profileRepositoryProvider.get(), roamingRepositoryProvider.get());
  }

  public static RoamingPayBillDialogViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    return new RoamingPayBillDialogViewModel_Factory(profileRepositoryProvider, roamingRepositoryProvider);
  }

  public static RoamingPayBillDialogViewModel newInstance(ProfileRepository profileRepository, RoamingRepository roamingRepository) {
    return new RoamingPayBillDialogViewModel(profileRepository, roamingRepository);
  }
}
