/*
 * Builds AccountSwitchUseCase from eight collaborators: authentication, profile, new-SIM-offer and
 * loyalty repositories, an IO CoroutineDispatcher, preference storage, an OkHttpCacheManager and
 * an HETokenRefreshHelper. The constructor and create() only store the eight providers, and get()
 * resolves all of them in parameter order before calling the use case constructor once. The scope
 * metadata names javax.inject.Singleton, yet this factory keeps no instance. Each get() returns a
 * new use case, so sharing one instance relies on how the component wraps this factory.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase;

import com.evnorex.robi_airtel_super_app.data.api.interceptor.HETokenRefreshHelper;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.AuthRepository;
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository;
import com.evnorex.robi_airtel_super_app.data.repository.NewSimOfferRepository;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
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
public final class AccountSwitchUseCase_Factory implements Factory<AccountSwitchUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  // Named for IO work; the factory passes on whichever dispatcher the provider supplies and does
  // not check which kind it is.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  // OkHttpCacheManager_Factory in this package builds the manager from an OkHttpClient, so
  // resolving this provider may in turn resolve an HTTP client.
  private final Provider<OkHttpCacheManager> okHttpCacheManagerProvider;

  private final Provider<NewSimOfferRepository> newSimOfferRepositoryProvider;

  // Supplies the LoyaltyRepository given to the use case as its seventh argument.
  private final Provider<LoyaltyRepository> loyalRepositoryProvider;

  private final Provider<HETokenRefreshHelper> heTokenRefreshHelperProvider;

  public AccountSwitchUseCase_Factory(Provider<AuthRepository> authRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider, Provider<NewSimOfferRepository> newSimOfferRepositoryProvider, Provider<LoyaltyRepository> loyalRepositoryProvider, Provider<HETokenRefreshHelper> heTokenRefreshHelperProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.okHttpCacheManagerProvider = okHttpCacheManagerProvider;
    this.newSimOfferRepositoryProvider = newSimOfferRepositoryProvider;
    this.loyalRepositoryProvider = loyalRepositoryProvider;
    this.heTokenRefreshHelperProvider = heTokenRefreshHelperProvider;
  }

  @Override
  public AccountSwitchUseCase get() {
    // All eight providers are asked left to right before the constructor runs. An exception from
    // any one of them, say the fifth, leaves the later three unasked, and no use case is built.
    return newInstance(authRepositoryProvider.get(), profileRepositoryProvider.get(), ioDispatcherProvider.get(), preferenceStorageProvider.get(), okHttpCacheManagerProvider.get(), newSimOfferRepositoryProvider.get(), loyalRepositoryProvider.get(), heTokenRefreshHelperProvider.get());
  }

  public static AccountSwitchUseCase_Factory create(Provider<AuthRepository> authRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<PreferenceStorage> preferenceStorageProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider, Provider<NewSimOfferRepository> newSimOfferRepositoryProvider, Provider<LoyaltyRepository> loyalRepositoryProvider, Provider<HETokenRefreshHelper> heTokenRefreshHelperProvider) {
    return new AccountSwitchUseCase_Factory(authRepositoryProvider, profileRepositoryProvider, ioDispatcherProvider, preferenceStorageProvider, okHttpCacheManagerProvider, newSimOfferRepositoryProvider, loyalRepositoryProvider, heTokenRefreshHelperProvider);
  }

  // Parameter order mirrors the AccountSwitchUseCase constructor and the order of the providers in
  // get(). Adding a dependency means updating the fields, the constructor, create(), get() and
  // this method together.
  public static AccountSwitchUseCase newInstance(AuthRepository authRepository, ProfileRepository profileRepository, CoroutineDispatcher ioDispatcher, PreferenceStorage preferenceStorage, OkHttpCacheManager okHttpCacheManager, NewSimOfferRepository newSimOfferRepository, LoyaltyRepository loyalRepository, HETokenRefreshHelper heTokenRefreshHelper) {
    return new AccountSwitchUseCase(authRepository, profileRepository, ioDispatcher, preferenceStorage, okHttpCacheManager, newSimOfferRepository, loyalRepository, heTokenRefreshHelper);
  }
}
