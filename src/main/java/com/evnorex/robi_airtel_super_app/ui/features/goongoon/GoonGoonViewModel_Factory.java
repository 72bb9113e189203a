package com.evnorex.robi_airtel_super_app.ui.features.goongoon;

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
public final class GoonGoonViewModel_Factory implements Factory<GoonGoonViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GoonGoonViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GoonGoonViewModel get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static GoonGoonViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new GoonGoonViewModel_Factory(profileRepositoryProvider);
  }

  public static GoonGoonViewModel newInstance(ProfileRepository profileRepository) {
    return new GoonGoonViewModel(profileRepository);
  }
}
