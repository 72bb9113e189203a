/*
 * Builds TokenRefreshUtils from AuthUtils and AppInfo. get resolves the two providers, AuthUtils
 * first, and newInstance hands them to the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.utils;

import com.evnorex.robi_airtel_super_app.data.model.AppInfo;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded only as metadata; get itself returns a new TokenRefreshUtils on each call.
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
public final class TokenRefreshUtils_Factory implements Factory<TokenRefreshUtils> {
  // Resolving this provider may build AuthUtils through AuthUtils_Factory, which needs storage,
  // broadcast utilities, a scope and the main dispatcher.
  private final Provider<AuthUtils> authUtilsProvider;

  // AppInfo is the same key GlobalUiDependencies_Factory injects.
  private final Provider<AppInfo> appInfoProvider;

  public TokenRefreshUtils_Factory(Provider<AuthUtils> authUtilsProvider, Provider<AppInfo> appInfoProvider) {
    this.authUtilsProvider = authUtilsProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public TokenRefreshUtils get() {
    return newInstance(authUtilsProvider.get(), appInfoProvider.get());
  }

  public static TokenRefreshUtils_Factory create(Provider<AuthUtils> authUtilsProvider, Provider<AppInfo> appInfoProvider) {
    return new TokenRefreshUtils_Factory(authUtilsProvider, appInfoProvider);
  }

  public static TokenRefreshUtils newInstance(AuthUtils authUtils, AppInfo appInfo) {
    return new TokenRefreshUtils(authUtils, appInfo);
  }
}
