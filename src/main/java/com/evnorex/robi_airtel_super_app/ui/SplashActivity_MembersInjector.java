/*
 * Fills the preferenceStorage, appSessionWiseDataCacher and remoteConfigRepository fields of an
 * already created SplashActivity. The three providers are captured at construction. injectMembers
 * reads one value from each and hands it to the static helper for that field, always in the order
 * preference storage, session cacher, remote config. The static helpers write the fields directly
 * and can be used alone to set a single dependency.
 */
package com.evnorex.robi_airtel_super_app.ui;

import com.evnorex.robi_airtel_super_app.data.local_storage.AppSessionWiseDataCacher;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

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
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  // The final provider fields are the only state, so the injector can be reused for any number of
  // activities.
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<AppSessionWiseDataCacher> appSessionWiseDataCacherProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<PreferenceStorage> preferenceStorageProvider, Provider<AppSessionWiseDataCacher> appSessionWiseDataCacherProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.appSessionWiseDataCacherProvider = appSessionWiseDataCacherProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<AppSessionWiseDataCacher> appSessionWiseDataCacherProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new SplashActivity_MembersInjector(preferenceStorageProvider, appSessionWiseDataCacherProvider, remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Provider lookups happen at injection time, not at construction, so each activity gets
    // whatever the bindings supply at that moment. An exception from one provider leaves the later
    // fields unset.
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
    injectAppSessionWiseDataCacher(instance, appSessionWiseDataCacherProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.ui.SplashActivity.preferenceStorage")
  public static void injectPreferenceStorage(SplashActivity instance, PreferenceStorage preferenceStorage) {
    // A direct field write, which requires SplashActivity to keep the field visible to this
    // package.
    instance.preferenceStorage = preferenceStorage;
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.ui.SplashActivity.appSessionWiseDataCacher")
  public static void injectAppSessionWiseDataCacher(SplashActivity instance, AppSessionWiseDataCacher appSessionWiseDataCacher) {
    instance.appSessionWiseDataCacher = appSessionWiseDataCacher;
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.ui.SplashActivity.remoteConfigRepository")
  public static void injectRemoteConfigRepository(SplashActivity instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
