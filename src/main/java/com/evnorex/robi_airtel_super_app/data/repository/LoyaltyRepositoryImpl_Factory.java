/*
 * Assembles LoyaltyRepositoryImpl from the loyalty and cards API services, an OkHttpCacheManager,
 * an EliteUpgradeRepositoryImpl, ProfileRepository and a CoroutineScope. create() stores six
 * providers, and get() resolves them in constructor order before calling newInstance(). The
 * LoyaltyApiService type reaches the repository twice: directly, and inside the elite-upgrade
 * repository, whose factory takes the same service type.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.CardsApiService;
import com.evnorex.robi_airtel_super_app.data.api.services.LoyaltyApiService;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineScope;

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
public final class LoyaltyRepositoryImpl_Factory implements Factory<LoyaltyRepositoryImpl> {
  private final Provider<LoyaltyApiService> loyaltyServiceProvider;

  // Although named cardApiServiceProvider, it yields CardsApiService, the type the Axentec,
  // dashboard and default repository factories also use.
  private final Provider<CardsApiService> cardApiServiceProvider;

  private final Provider<OkHttpCacheManager> okHttpCacheManagerProvider;

  // Requested as the concrete EliteUpgradeRepositoryImpl; its factory records no scope, so if that
  // factory backs this provider, each get() here builds a new one.
  private final Provider<EliteUpgradeRepositoryImpl> eliteUpgradeRepositoryProvider;

  // An interface type; the component decides which implementation fills the fifth argument.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  // A CoroutineScope in the last position; this factory takes no dispatcher.
  private final Provider<CoroutineScope> applicationScopeProvider;

  public LoyaltyRepositoryImpl_Factory(Provider<LoyaltyApiService> loyaltyServiceProvider, Provider<CardsApiService> cardApiServiceProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider, Provider<EliteUpgradeRepositoryImpl> eliteUpgradeRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CoroutineScope> applicationScopeProvider) {
    this.loyaltyServiceProvider = loyaltyServiceProvider;
    this.cardApiServiceProvider = cardApiServiceProvider;
    this.okHttpCacheManagerProvider = okHttpCacheManagerProvider;
    this.eliteUpgradeRepositoryProvider = eliteUpgradeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public LoyaltyRepositoryImpl get() {
    // Resolves the loyalty service, cards service, cache manager, elite-upgrade repository,
    // profile repository and scope in that order; each call yields a new LoyaltyRepositoryImpl.
    return newInstance(loyaltyServiceProvider.get(), cardApiServiceProvider.get(), okHttpCacheManagerProvider.get(), eliteUpgradeRepositoryProvider.get(), profileRepositoryProvider.get(), applicationScopeProvider.get());
  }

  public static LoyaltyRepositoryImpl_Factory create(Provider<LoyaltyApiService> loyaltyServiceProvider, Provider<CardsApiService> cardApiServiceProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider, Provider<EliteUpgradeRepositoryImpl> eliteUpgradeRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<CoroutineScope> applicationScopeProvider) {
    return new LoyaltyRepositoryImpl_Factory(loyaltyServiceProvider, cardApiServiceProvider, okHttpCacheManagerProvider, eliteUpgradeRepositoryProvider, profileRepositoryProvider, applicationScopeProvider);
  }

  // Argument order must match the constructor exactly.
  public static LoyaltyRepositoryImpl newInstance(LoyaltyApiService loyaltyService, CardsApiService cardApiService, OkHttpCacheManager okHttpCacheManager, EliteUpgradeRepositoryImpl eliteUpgradeRepository, ProfileRepository profileRepository, CoroutineScope applicationScope) {
    return new LoyaltyRepositoryImpl(loyaltyService, cardApiService, okHttpCacheManager, eliteUpgradeRepository, profileRepository, applicationScope);
  }
}
