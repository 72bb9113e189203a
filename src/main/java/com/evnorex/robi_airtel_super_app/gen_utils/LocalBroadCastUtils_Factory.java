/*
 * Builds LocalBroadCastUtils objects for Dagger from a single AppInfo dependency. get() pulls the
 * AppInfo from the stored provider and hands it to newInstance, which calls the constructor
 * directly. create() is a static way to build the factory.
 */
package com.evnorex.robi_airtel_super_app.gen_utils;

import com.evnorex.robi_airtel_super_app.data.model.AppInfo;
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
public final class LocalBroadCastUtils_Factory implements Factory<LocalBroadCastUtils> {
  private final Provider<AppInfo> appInfoProvider;

  public LocalBroadCastUtils_Factory(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public LocalBroadCastUtils get() {
    // A new LocalBroadCastUtils is built on every call. The factory keeps no instance of its own,
    // despite the Singleton scope recorded in its annotations.
    return newInstance(appInfoProvider.get());
  }

  public static LocalBroadCastUtils_Factory create(Provider<AppInfo> appInfoProvider) {
    return new LocalBroadCastUtils_Factory(appInfoProvider);
  }

  public static LocalBroadCastUtils newInstance(AppInfo appInfo) {
    return new LocalBroadCastUtils(appInfo);
  }
}
