/*
 * Creates GetVasPackageInvoiceUseCase objects from a ProfileRepository supplied through a
 * provider. create() and the constructor only store the provider. get() pulls the repository at
 * call time and passes it to newInstance, the single place where the use case constructor is
 * called.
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
public final class GetVasPackageInvoiceUseCase_Factory implements Factory<GetVasPackageInvoiceUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetVasPackageInvoiceUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetVasPackageInvoiceUseCase get() {
    // The repository is requested on each get(), so a provider that builds new repositories gives
    // every use case a fresh one.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetVasPackageInvoiceUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetVasPackageInvoiceUseCase_Factory(profileRepositoryProvider);
  }

  public static GetVasPackageInvoiceUseCase newInstance(ProfileRepository profileRepository) {
    return new GetVasPackageInvoiceUseCase(profileRepository);
  }
}
