/*
 * Builds RoamingPaymentViewModel instances for Dagger from a ProfileRepository provider and a
 * RoamingRepository provider. create wraps both providers, get pulls one value from each and
 * constructs the view model, and newInstance does the construction directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment;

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
public final class RoamingPaymentViewModel_Factory implements Factory<RoamingPaymentViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  public RoamingPaymentViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
  }

  @Override
  public RoamingPaymentViewModel get() {
    // Each get queries both providers again, profile first, and constructs a new view model; this
    // factory caches nothing.
    return newInstance(profileRepositoryProvider.get(), roamingRepositoryProvider.get());
  }

  public static RoamingPaymentViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider) {
    return new RoamingPaymentViewModel_Factory(profileRepositoryProvider, roamingRepositoryProvider);
  }

  // Lets callers that already hold both repositories construct the view model without providers.
  public static RoamingPaymentViewModel newInstance(ProfileRepository profileRepository, RoamingRepository roamingRepository) {
    return new RoamingPaymentViewModel(profileRepository, roamingRepository);
  }
}
