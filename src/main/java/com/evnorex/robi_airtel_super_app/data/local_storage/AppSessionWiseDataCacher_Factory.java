/*
 * Supplies AppSessionWiseDataCacher objects from an Android Context: create() stores the Context
 * provider, and get() resolves it and passes it to newInstance(), which calls the constructor.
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
public final class AppSessionWiseDataCacher_Factory implements Factory<AppSessionWiseDataCacher> {
  // The only input; PreferenceStorage_Factory is built from the same kind of Context provider.
  private final Provider<Context> contextProvider;

  public AppSessionWiseDataCacher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSessionWiseDataCacher get() {
    // Nothing is cached: each get() makes a new cacher, so the singleton scope relies on the
    // caller keeping the first one.
    return newInstance(contextProvider.get());
  }

  public static AppSessionWiseDataCacher_Factory create(Provider<Context> contextProvider) {
    return new AppSessionWiseDataCacher_Factory(contextProvider);
  }

  public static AppSessionWiseDataCacher newInstance(Context context) {
    return new AppSessionWiseDataCacher(context);
  }
}
