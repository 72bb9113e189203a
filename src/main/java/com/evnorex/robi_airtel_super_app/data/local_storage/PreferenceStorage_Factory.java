/*
 * Builds PreferenceStorage from an Android Context for Dagger: get() resolves the Context provider
 * and hands it to newInstance(). The factories for AuthInterceptor, HETokenRefreshHelper and
 * several repositories request PreferenceStorage as an input.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage;

import android.content.Context;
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
public final class PreferenceStorage_Factory implements Factory<PreferenceStorage> {
  private final Provider<Context> contextProvider;

  public PreferenceStorage_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStorage get() {
    // Creates a new PreferenceStorage per call; the singleton scope holds only if a caching
    // wrapper surrounds this factory.
    return newInstance(contextProvider.get());
  }

  public static PreferenceStorage_Factory create(Provider<Context> contextProvider) {
    return new PreferenceStorage_Factory(contextProvider);
  }

  public static PreferenceStorage newInstance(Context context) {
    return new PreferenceStorage(context);
  }
}
