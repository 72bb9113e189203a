/*
 * Builds VasOtpViewModel instances for Dagger: each get call pulls a VasRepository from the held
 * provider and passes it to the view model's constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.otp;

import com.evnorex.robi_airtel_super_app.data.repository.VasRepository;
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
public final class VasOtpViewModel_Factory implements Factory<VasOtpViewModel> {
  private final Provider<VasRepository> repositoryProvider;

  public VasOtpViewModel_Factory(Provider<VasRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VasOtpViewModel get() {
    // The provider is asked again on every call, so whether view models share one repository
    // depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static VasOtpViewModel_Factory create(Provider<VasRepository> repositoryProvider) {
    return new VasOtpViewModel_Factory(repositoryProvider);
  }

  // Static construction path for callers that already hold a repository, skipping the provider.
  public static VasOtpViewModel newInstance(VasRepository repository) {
    return new VasOtpViewModel(repository);
  }
}
