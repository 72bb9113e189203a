/*
 * Builds AuthUtils from a PreferenceStorage, LocalBroadCastUtils, a CoroutineScope and a
 * CoroutineDispatcher. Each of the four is held as a Provider, resolved in that order inside get,
 * and passed by newInstance to the AuthUtils constructor. AuthUtils is itself a dependency of
 * TokenRefreshUtils_Factory and GlobalUiDependencies_Factory, which reach it through a
 * Provider<AuthUtils>.
 */
package com.evnorex.robi_airtel_super_app.data.utils;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.gen_utils.LocalBroadCastUtils;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.evnorex.robi_airtel_super_app.di.MainDispatcher"
})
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
public final class AuthUtils_Factory implements Factory<AuthUtils> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<LocalBroadCastUtils> localBroadCastUtilsProvider;

  // This scope is unqualified and shares the plain CoroutineScope key with the remote-config and
  // roaming repository factories.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public AuthUtils_Factory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<LocalBroadCastUtils> localBroadCastUtilsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.localBroadCastUtilsProvider = localBroadCastUtilsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public AuthUtils get() {
    // Arguments resolve left to right; if the dispatcher provider throws, the earlier three are
    // already fetched but no AuthUtils is created.
    return newInstance(preferenceStorageProvider.get(), localBroadCastUtilsProvider.get(), coroutineScopeProvider.get(), mainDispatcherProvider.get());
  }

  public static AuthUtils_Factory create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<LocalBroadCastUtils> localBroadCastUtilsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new AuthUtils_Factory(preferenceStorageProvider, localBroadCastUtilsProvider, coroutineScopeProvider, mainDispatcherProvider);
  }

  public static AuthUtils newInstance(PreferenceStorage preferenceStorage, LocalBroadCastUtils localBroadCastUtils, CoroutineScope coroutineScope, CoroutineDispatcher mainDispatcher) {
    return new AuthUtils(preferenceStorage, localBroadCastUtils, coroutineScope, mainDispatcher);
  }
}
