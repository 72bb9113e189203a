/*
 * Builds GetRoamingPackPaymentOptionsUseCase from a profile repository, a roaming repository and a
 * GetRoamingBalanceUseCase, pulling each from its provider on every get(). One dependency is
 * itself a use case rather than a repository, so this factory sits one level above
 * GetRoamingBalanceUseCase in the object graph. create() and the constructor only store the three
 * providers; resolution happens in get().
 */
package com.evnorex.robi_airtel_super_app.domain.pack_purchase;

import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository;
import com.evnorex.robi_airtel_super_app.domain.roaming.GetRoamingBalanceUseCase;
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
public final class GetRoamingPackPaymentOptionsUseCase_Factory implements Factory<GetRoamingPackPaymentOptionsUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  // Resolved anew on each get(); the new use case receives whatever balance use case the provider
  // returns on that call.
  private final Provider<GetRoamingBalanceUseCase> getRoamingBalanceUseCaseProvider;

  public GetRoamingPackPaymentOptionsUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider, Provider<GetRoamingBalanceUseCase> getRoamingBalanceUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
    this.getRoamingBalanceUseCaseProvider = getRoamingBalanceUseCaseProvider;
  }

  @Override
  public GetRoamingPackPaymentOptionsUseCase get() {
    // The three providers are asked in parameter order: profile, then roaming, then balance. An
    // exception thrown by one stops the later ones from being asked, and no use case is built.
    return newInstance(profileRepositoryProvider.get(), roamingRepositoryProvider.get(), getRoamingBalanceUseCaseProvider.get());
  }

  public static GetRoamingPackPaymentOptionsUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider, Provider<GetRoamingBalanceUseCase> getRoamingBalanceUseCaseProvider) {
    return new GetRoamingPackPaymentOptionsUseCase_Factory(profileRepositoryProvider, roamingRepositoryProvider, getRoamingBalanceUseCaseProvider);
  }

  // Parameter order must follow the use case constructor exactly; this is the single place that
  // constructor is called from this factory.
  public static GetRoamingPackPaymentOptionsUseCase newInstance(ProfileRepository profileRepository, RoamingRepository roamingRepository, GetRoamingBalanceUseCase getRoamingBalanceUseCase) {
    return new GetRoamingPackPaymentOptionsUseCase(profileRepository, roamingRepository, getRoamingBalanceUseCase);
  }
}
