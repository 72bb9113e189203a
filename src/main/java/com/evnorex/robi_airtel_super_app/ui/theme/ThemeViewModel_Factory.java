/*
 * Dagger factory that builds a ThemeViewModel from a PreferenceStorage. create stores the storage
 * provider. Each later get asks that provider for a storage and hands it to newInstance, which
 * calls the constructor directly.
 */
package com.evnorex.robi_airtel_super_app.ui.theme;

import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so the factory does no caching of its own. Every get returns a new
 * ThemeViewModel, even when the provider hands back the same storage.
 */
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
public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public ThemeViewModel_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public ThemeViewModel get() {
    return newInstance(preferenceStorageProvider.get());
  }

  public static ThemeViewModel_Factory create(Provider<PreferenceStorage> preferenceStorageProvider) {
    return new ThemeViewModel_Factory(preferenceStorageProvider);
  }

  public static ThemeViewModel newInstance(PreferenceStorage preferenceStorage) {
    return new ThemeViewModel(preferenceStorage);
  }
}
