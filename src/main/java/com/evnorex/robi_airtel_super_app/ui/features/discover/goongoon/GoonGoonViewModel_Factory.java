/*
 * Builds GoonGoonViewModel instances for Dagger from two providers: one supplies the application
 * Context and the other supplies ProfileRepository. get pulls a value from each provider on every
 * call and passes both to newInstance, which calls the constructor directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency is bound with the ApplicationContext
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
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
public final class GoonGoonViewModel_Factory implements Factory<GoonGoonViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GoonGoonViewModel_Factory(Provider<Context> contextProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GoonGoonViewModel get() {
    return newInstance(contextProvider.get(), profileRepositoryProvider.get());
  }

  // Only wraps the providers, so nothing is resolved until get is called.
  public static GoonGoonViewModel_Factory create(Provider<Context> contextProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new GoonGoonViewModel_Factory(contextProvider, profileRepositoryProvider);
  }

  // Calls the constructor with values supplied by the caller, bypassing the providers.
  public static GoonGoonViewModel newInstance(Context context, ProfileRepository profileRepository) {
    return new GoonGoonViewModel(context, profileRepository);
  }
}
