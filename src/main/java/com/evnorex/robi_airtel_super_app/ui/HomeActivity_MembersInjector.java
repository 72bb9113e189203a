/*
 * Sets the gud, analyticsManager and remoteConfigRepository fields on an existing HomeActivity.
 * Providers are stored at construction. injectMembers asks each one for a value and writes it
 * through the static helper for that field, in that order. The helpers assign the fields directly,
 * so those fields in HomeActivity cannot be private.
 */
package com.evnorex.robi_airtel_super_app.ui;

import com.evnorex.robi_airtel_super_app.data.repository.RemoteConfigRepository;
import com.evnorex.robi_airtel_super_app.data.utils.GlobalUiDependencies;
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager;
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
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<GlobalUiDependencies> gudProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public HomeActivity_MembersInjector(Provider<GlobalUiDependencies> gudProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.gudProvider = gudProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<GlobalUiDependencies> gudProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new HomeActivity_MembersInjector(gudProvider, analyticsManagerProvider, remoteConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Each call reads all three providers again. If the bindings are unscoped, injecting the same
    // activity twice may replace its fields with new objects.
    injectGud(instance, gudProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
  }

  // The annotation records which HomeActivity field this helper fills. Renaming the field means
  // both this string and the assignment have to change.
  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.ui.HomeActivity.gud")
  public static void injectGud(HomeActivity instance, GlobalUiDependencies gud) {
    instance.gud = gud;
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.ui.HomeActivity.analyticsManager")
  public static void injectAnalyticsManager(HomeActivity instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.evnorex.robi_airtel_super_app.ui.HomeActivity.remoteConfigRepository")
  public static void injectRemoteConfigRepository(HomeActivity instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
