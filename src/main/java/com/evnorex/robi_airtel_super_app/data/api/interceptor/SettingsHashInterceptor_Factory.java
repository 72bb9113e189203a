/*
 * Dagger factory for SettingsHashInterceptor, which takes no constructor arguments; create()
 * returns one shared factory for the whole process, and get() builds a new interceptor through
 * newInstance().
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class SettingsHashInterceptor_Factory implements Factory<SettingsHashInterceptor> {
  @Override
  public SettingsHashInterceptor get() {
    // Despite the singleton scope metadata, each get() returns a distinct interceptor; reuse
    // depends on the caller caching it.
    return newInstance();
  }

  public static SettingsHashInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsHashInterceptor newInstance() {
    return new SettingsHashInterceptor();
  }

  private static final class InstanceHolder {
    static final SettingsHashInterceptor_Factory INSTANCE = new SettingsHashInterceptor_Factory();
  }
}
