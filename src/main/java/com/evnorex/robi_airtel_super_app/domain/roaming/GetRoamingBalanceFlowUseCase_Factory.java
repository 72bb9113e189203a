/*
 * Builds GetRoamingBalanceFlowUseCase from profile and roaming repositories plus a
 * GetRoamingBalanceUseCase. It takes the same three dependencies in the same order as
 * GetRoamingPackPaymentOptionsUseCase_Factory. Providers are stored at construction and only
 * queried inside get(), which returns a new use case per call.
 */
package com.evnorex.robi_airtel_super_app.domain.roaming;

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
public final class GetRoamingBalanceFlowUseCase_Factory implements Factory<GetRoamingBalanceFlowUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RoamingRepository> roamingRepositoryProvider;

  // Queried once per get(), so the balance use case inside each new flow use case is whatever this
  // provider hands out on that call.
  private final Provider<GetRoamingBalanceUseCase> getRoamingBalanceUseCaseProvider;

  public GetRoamingBalanceFlowUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider, Provider<GetRoamingBalanceUseCase> getRoamingBalanceUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.roamingRepositoryProvider = roamingRepositoryProvider;
    this.getRoamingBalanceUseCaseProvider = getRoamingBalanceUseCaseProvider;
  }

  @Override
  public GetRoamingBalanceFlowUseCase get() {
    // Arguments are evaluated left to right, so the profile repository is requested first and the
    // balance use case last; a failure in an early provider means the later ones are never asked.
    return newInstance(profileRepositoryProvider.get(), roamingRepositoryProvider.get(), getRoamingBalanceUseCaseProvider.get());
  }

  // Stores the providers without resolving them, so a component can create this factory before
  // calling any of its dependencies.
  public static GetRoamingBalanceFlowUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<RoamingRepository> roamingRepositoryProvider, Provider<GetRoamingBalanceUseCase> getRoamingBalanceUseCaseProvider) {
    return new GetRoamingBalanceFlowUseCase_Factory(profileRepositoryProvider, roamingRepositoryProvider, getRoamingBalanceUseCaseProvider);
  }

  public static GetRoamingBalanceFlowUseCase newInstance(ProfileRepository profileRepository, RoamingRepository roamingRepository, GetRoamingBalanceUseCase getRoamingBalanceUseCase) {
    return new GetRoamingBalanceFlowUseCase(profileRepository, roamingRepository, getRoamingBalanceUseCase);
  }
}
