/*
 * Assembles PackageRepositoryImpl from PackageApiServices, a OneTimeConsumedPackRepositoryImpl,
 * ProfileRepository and an OkHttpCacheManager. create() stores four providers, and get() resolves
 * them in constructor order before calling newInstance(), which runs the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.repository;

import com.evnorex.robi_airtel_super_app.data.api.services.PackageApiServices;
import com.evnorex.robi_airtel_super_app.domain.usecase.OkHttpCacheManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class PackageRepositoryImpl_Factory implements Factory<PackageRepositoryImpl> {
  private final Provider<PackageApiServices> apiServicesProvider;

  // Requested as the concrete OneTimeConsumedPackRepositoryImpl rather than an interface; its own
  // factory records no scope and builds one from a DAO and a dispatcher.
  private final Provider<OneTimeConsumedPackRepositoryImpl> oneTimeConsumedPackRepositoryProvider;

  // An interface type in the third position; the auth, default, loyalty and offer repository
  // factories also take it.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  // The cache manager is the last argument, as in NewSimOfferRepositoryImpl_Factory.
  private final Provider<OkHttpCacheManager> okHttpCacheManagerProvider;

  public PackageRepositoryImpl_Factory(Provider<PackageApiServices> apiServicesProvider, Provider<OneTimeConsumedPackRepositoryImpl> oneTimeConsumedPackRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.oneTimeConsumedPackRepositoryProvider = oneTimeConsumedPackRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.okHttpCacheManagerProvider = okHttpCacheManagerProvider;
  }

  @Override
  public PackageRepositoryImpl get() {
    // Resolves the package services, the one-time-pack repository, the profile repository and the
    // cache manager left to right; each call produces a new PackageRepositoryImpl.
    return newInstance(apiServicesProvider.get(), oneTimeConsumedPackRepositoryProvider.get(), profileRepositoryProvider.get(), okHttpCacheManagerProvider.get());
  }

  public static PackageRepositoryImpl_Factory create(Provider<PackageApiServices> apiServicesProvider, Provider<OneTimeConsumedPackRepositoryImpl> oneTimeConsumedPackRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<OkHttpCacheManager> okHttpCacheManagerProvider) {
    return new PackageRepositoryImpl_Factory(apiServicesProvider, oneTimeConsumedPackRepositoryProvider, profileRepositoryProvider, okHttpCacheManagerProvider);
  }

  // Argument order must match the PackageRepositoryImpl constructor.
  public static PackageRepositoryImpl newInstance(PackageApiServices apiServices, OneTimeConsumedPackRepositoryImpl oneTimeConsumedPackRepository, ProfileRepository profileRepository, OkHttpCacheManager okHttpCacheManager) {
    return new PackageRepositoryImpl(apiServices, oneTimeConsumedPackRepository, profileRepository, okHttpCacheManager);
  }
}
