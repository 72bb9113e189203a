/*
 * Dagger-generated factory that builds a DeleteAccountViewModel from four dependencies. It keeps
 * one provider per dependency. get() pulls a fresh value from each provider on every call and
 * passes them to newInstance, which calls the view model constructor directly. create() is a
 * static shortcut to this class's constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account;

import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository;
import com.evnorex.robi_airtel_super_app.data.repository.MainRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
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
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  // Each provider is read lazily inside get(), not at construction, so building the factory never
  // resolves any dependency.
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<OkHttpCacheManager> okHttpCacheManagerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public DeleteAccountViewModel_Factory(Provider<AuthRepository> authRepositoryProvider, Provider<MainRepository> mainRepositoryProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.okHttpCacheManagerProvider = okHttpCacheManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  // Each call asks every provider again, so whether dependencies are shared between view models
  // depends on the providers' own scoping, not on this factory.
  @Override
  public DeleteAccountViewModel get() {
    // The argument order here must match both newInstance and the view model constructor. Swapping
    // two repositories of different types would fail to compile, but a reorder in the constructor
    // signature must be mirrored here.
    return newInstance(authRepositoryProvider.get(), mainRepositoryProvider.get(), okHttpCacheManagerProvider.get(), profileRepositoryProvider.get());
  }

  // Only wraps the constructor. Each call returns a new factory over the given providers.
  public static DeleteAccountViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider, Provider<MainRepository> mainRepositoryProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new DeleteAccountViewModel_Factory(authRepositoryProvider, mainRepositoryProvider, okHttpCacheManagerProvider, profileRepositoryProvider);
  }

  // Static so code already holding the four instances can build the view model without any
  // providers.
  public static DeleteAccountViewModel newInstance(AuthRepository authRepository, MainRepository mainRepository, OkHttpCacheManager okHttpCacheManager, ProfileRepository profileRepository) {
    return new DeleteAccountViewModel(authRepository, mainRepository, okHttpCacheManager, profileRepository);
  }
}
