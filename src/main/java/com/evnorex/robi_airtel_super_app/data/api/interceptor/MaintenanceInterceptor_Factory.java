/*
 * Dagger factory for MaintenanceInterceptor, which has no dependencies: create() returns one
 * shared factory, and get() goes through newInstance() to build a fresh interceptor.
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
public final class MaintenanceInterceptor_Factory implements Factory<MaintenanceInterceptor> {
  @Override
  public MaintenanceInterceptor get() {
    return newInstance();
  }

  public static MaintenanceInterceptor_Factory create() {
    // Uses the lazy holder idiom: the JVM initialises InstanceHolder on first use, so INSTANCE is
    // built once and is the same object for every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static MaintenanceInterceptor newInstance() {
    return new MaintenanceInterceptor();
  }

  private static final class InstanceHolder {
    static final MaintenanceInterceptor_Factory INSTANCE = new MaintenanceInterceptor_Factory();
  }
}
