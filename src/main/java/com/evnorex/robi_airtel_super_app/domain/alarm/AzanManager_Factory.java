/*
 * Builds AzanManager from a Context and a PreferenceStorage. The scope metadata names no scope, so
 * this binding implies no caching, and each get call resolves both providers and builds a new
 * AzanManager.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import android.content.Context;
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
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
public final class AzanManager_Factory implements Factory<AzanManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public AzanManager_Factory(Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    this.contextProvider = contextProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public AzanManager get() {
    return newInstance(contextProvider.get(), preferenceStorageProvider.get());
  }

  // Only stores the two providers; nothing is resolved until get is called.
  public static AzanManager_Factory create(Provider<Context> contextProvider, Provider<PreferenceStorage> preferenceStorageProvider) {
    return new AzanManager_Factory(contextProvider, preferenceStorageProvider);
  }

  // Builds an AzanManager from arguments the caller has already resolved, without using the
  // providers.
  public static AzanManager newInstance(Context context, PreferenceStorage preferenceStorage) {
    return new AzanManager(context, preferenceStorage);
  }
}
