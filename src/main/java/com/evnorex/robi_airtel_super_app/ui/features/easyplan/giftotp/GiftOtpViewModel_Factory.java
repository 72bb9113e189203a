/*
 * Builds GiftOtpViewModel instances for Dagger from two providers. get() asks each provider for a
 * value and passes both to newInstance, which calls the view model constructor. create() only
 * wraps the providers in a new factory.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp;

import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository;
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
public final class GiftOtpViewModel_Factory implements Factory<GiftOtpViewModel> {
  // Stored as given and read only when get() runs.
  private final Provider<EasyPlanRepository> easyPlanRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GiftOtpViewModel_Factory(Provider<EasyPlanRepository> easyPlanRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.easyPlanRepositoryProvider = easyPlanRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GiftOtpViewModel get() {
    return newInstance(easyPlanRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static GiftOtpViewModel_Factory create(Provider<EasyPlanRepository> easyPlanRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new GiftOtpViewModel_Factory(easyPlanRepositoryProvider, profileRepositoryProvider);
  }

  // Skips the providers, so callers can supply both repositories directly in constructor order.
  public static GiftOtpViewModel newInstance(EasyPlanRepository easyPlanRepository, ProfileRepository profileRepository) {
    return new GiftOtpViewModel(easyPlanRepository, profileRepository);
  }
}
