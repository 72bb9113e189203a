/*
 * Builds BingeViewModel instances for Dagger. On each get call it pulls a ProfileRepository from
 * the stored provider and passes it to the constructor through newInstance. create wraps a
 * provider in a new factory, and newInstance lets a caller build the view model from a repository
 * it already holds.
 */
package com.evnorex.robi_airtel_super_app.ui.features.binge;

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
public final class BingeViewModel_Factory implements Factory<BingeViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public BingeViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public BingeViewModel get() {
    // Nothing is cached, so every call queries the provider again and returns a new view model.
    return newInstance(profileRepositoryProvider.get());
  }

  public static BingeViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new BingeViewModel_Factory(profileRepositoryProvider);
  }

  public static BingeViewModel newInstance(ProfileRepository profileRepository) {
    return new BingeViewModel(profileRepository);
  }
}
