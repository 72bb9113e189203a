/*
 * Produces GetVasPaymentOptionsUseCase objects that depend on a ProfileRepository obtained from a
 * provider. The provider is kept untouched until get(), which resolves it and delegates
 * construction to newInstance. Callers holding a repository already can use newInstance directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase;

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
public final class GetVasPaymentOptionsUseCase_Factory implements Factory<GetVasPaymentOptionsUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetVasPaymentOptionsUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetVasPaymentOptionsUseCase get() {
    // The provider is queried on every call and a separate use case is returned each time; sharing
    // of the repository is up to the provider.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetVasPaymentOptionsUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetVasPaymentOptionsUseCase_Factory(profileRepositoryProvider);
  }

  public static GetVasPaymentOptionsUseCase newInstance(ProfileRepository profileRepository) {
    return new GetVasPaymentOptionsUseCase(profileRepository);
  }
}
