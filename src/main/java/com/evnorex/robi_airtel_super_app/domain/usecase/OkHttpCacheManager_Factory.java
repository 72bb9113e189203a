/*
 * Builds OkHttpCacheManager around an OkHttpClient taken from the stored provider. The singleton
 * scope metadata is recorded, yet get() constructs a new manager on each call, so any sharing
 * rests on the component.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;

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
public final class OkHttpCacheManager_Factory implements Factory<OkHttpCacheManager> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public OkHttpCacheManager_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpCacheManager get() {
    return newInstance(okHttpClientProvider.get());
  }

  public static OkHttpCacheManager_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new OkHttpCacheManager_Factory(okHttpClientProvider);
  }

  // Wraps the client it is given; AccountSwitchUseCase_Factory takes a provider of this manager,
  // so this type feeds into account switching.
  public static OkHttpCacheManager newInstance(OkHttpClient okHttpClient) {
    return new OkHttpCacheManager(okHttpClient);
  }
}
