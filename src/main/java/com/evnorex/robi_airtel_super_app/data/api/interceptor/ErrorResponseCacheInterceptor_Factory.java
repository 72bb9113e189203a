/*
 * Dagger factory for ErrorResponseCacheInterceptor, which needs no dependencies: create() hands
 * out one shared factory, and get() delegates to newInstance(), which constructs a new interceptor
 * each time.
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
public final class ErrorResponseCacheInterceptor_Factory implements Factory<ErrorResponseCacheInterceptor> {
  @Override
  public ErrorResponseCacheInterceptor get() {
    return newInstance();
  }

  public static ErrorResponseCacheInterceptor_Factory create() {
    // The JVM initialises the holder class on first access, so the shared factory is created
    // lazily and exactly once, even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static ErrorResponseCacheInterceptor newInstance() {
    return new ErrorResponseCacheInterceptor();
  }

  private static final class InstanceHolder {
    static final ErrorResponseCacheInterceptor_Factory INSTANCE = new ErrorResponseCacheInterceptor_Factory();
  }
}
