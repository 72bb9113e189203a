/*
 * Dagger factory that builds a HomeActivityViewModel from a ProfileRepository and an
 * AuthRepository, each obtained from its own provider. create keeps both providers. get resolves
 * both and passes them to newInstance in constructor order, profile first, then auth.
 */
package com.evnorex.robi_airtel_super_app.ui.viewmodels;

import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so this factory keeps nothing between calls and each get creates a
 * new view model.
 */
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
public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  // The constructor only stores the providers. Neither repository is requested until get runs.
  public HomeActivityViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // Both providers are called on every get. Swapping the argument order here would hand the
    // wrong repository types to newInstance and fail to compile, because the two types differ.
    return newInstance(profileRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static HomeActivityViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new HomeActivityViewModel_Factory(profileRepositoryProvider, authRepositoryProvider);
  }

  public static HomeActivityViewModel newInstance(ProfileRepository profileRepository, AuthRepository authRepository) {
    return new HomeActivityViewModel(profileRepository, authRepository);
  }
}
