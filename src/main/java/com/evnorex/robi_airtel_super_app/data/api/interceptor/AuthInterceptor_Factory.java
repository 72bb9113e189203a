/*
 * Supplies AuthInterceptor objects through Dagger's Factory interface. create() stores seven
 * providers. Each get() resolves all seven and passes them to newInstance(), which calls the
 * AuthInterceptor constructor. Two of the inputs, HETokenRefreshHelper and PreferenceStorage, have
 * their own factories (HETokenRefreshHelper_Factory and PreferenceStorage_Factory), which can back
 * those providers. The singleton scope metadata describes the binding, but this class keeps no
 * instance, so any reuse has to come from whatever wraps it.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.model.AppInfo;
import com.evnorex.robi_airtel_super_app.data.utils.AuthUtils;
import com.evnorex.robi_airtel_super_app.data.utils.TokenRefreshUtils;
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope is recorded as javax.inject.Singleton, yet get() below still constructs a new interceptor
 * on every call; single-instance behaviour depends on the caller caching the result.
 */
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
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<LocalBroadCastUtils> localBroadCastUtilsProvider;

  private final Provider<TokenRefreshUtils> tokenRefreshUtilsProvider;

  // AuthRepositoryImpl_Factory also requests a HETokenRefreshHelper, so both the interceptor and
  // the repository are built from the same kind of provider.
  private final Provider<HETokenRefreshHelper> heTokenRefreshHelperProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public AuthInterceptor_Factory(Provider<Context> contextProvider, Provider<AuthUtils> authUtilsProvider, Provider<AppInfo> appInfoProvider, Provider<LocalBroadCastUtils> localBroadCastUtilsProvider, Provider<TokenRefreshUtils> tokenRefreshUtilsProvider, Provider<HETokenRefreshHelper> heTokenRefreshHelperProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.contextProvider = contextProvider;
    this.authUtilsProvider = authUtilsProvider;
    this.appInfoProvider = appInfoProvider;
    this.localBroadCastUtilsProvider = localBroadCastUtilsProvider;
    this.tokenRefreshUtilsProvider = tokenRefreshUtilsProvider;
    this.heTokenRefreshHelperProvider = heTokenRefreshHelperProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Java evaluates arguments left to right, so providers are resolved in constructor order,
    // Context first and PreferenceStorage last; a provider that throws stops construction before
    // the later providers run.
    return newInstance(contextProvider.get(), authUtilsProvider.get(), appInfoProvider.get(), localBroadCastUtilsProvider.get(), tokenRefreshUtilsProvider.get(), heTokenRefreshHelperProvider.get(), preferenceStorageProvider.get());
  }

  // Only stores the providers; nothing is resolved until get() is called.
  public static AuthInterceptor_Factory create(Provider<Context> contextProvider, Provider<AuthUtils> authUtilsProvider, Provider<AppInfo> appInfoProvider, Provider<LocalBroadCastUtils> localBroadCastUtilsProvider, Provider<TokenRefreshUtils> tokenRefreshUtilsProvider, Provider<HETokenRefreshHelper> heTokenRefreshHelperProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new AuthInterceptor_Factory(contextProvider, authUtilsProvider, appInfoProvider, localBroadCastUtilsProvider, tokenRefreshUtilsProvider, heTokenRefreshHelperProvider, preferenceStorageProvider);
  }

  // Builds the interceptor without any provider: pass the seven resolved objects in the
  // AuthInterceptor constructor's order.
  public static AuthInterceptor newInstance(Context context, AuthUtils authUtils, AppInfo appInfo, LocalBroadCastUtils localBroadCastUtils, TokenRefreshUtils tokenRefreshUtils, HETokenRefreshHelper heTokenRefreshHelper, PreferenceStorage preferenceStorage) {
    return new AuthInterceptor(context, authUtils, appInfo, localBroadCastUtils, tokenRefreshUtils, heTokenRefreshHelper, preferenceStorage);
  }
}
