/*
 * Hands Dagger a GetPaymentOptionsUseCase built around a ProfileRepository, which is obtained from
 * the stored provider at the moment get() is called.
 */
package com.evnorex.robi_airtel_super_app.domain.pack_purchase;

import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPaymentOptionsUseCase_Factory implements Factory<GetPaymentOptionsUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetPaymentOptionsUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetPaymentOptionsUseCase get() {
    // Nothing is cached here: two get() calls give two distinct use cases, though they may share a
    // repository if the provider returns the same one.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetPaymentOptionsUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetPaymentOptionsUseCase_Factory(profileRepositoryProvider);
  }

  /**
   * Takes the repository directly, for callers that already hold one.
   */
  public static GetPaymentOptionsUseCase newInstance(ProfileRepository profileRepository) {
    return new GetPaymentOptionsUseCase(profileRepository);
  }
}
