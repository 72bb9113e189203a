/*
 * Dagger factory for ResponseGzipInterceptor, a binding with no dependencies: create() yields a
 * single shared factory, and get() delegates to newInstance(), which constructs a new interceptor
 * on every call.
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
public final class ResponseGzipInterceptor_Factory implements Factory<ResponseGzipInterceptor> {
  @Override
  public ResponseGzipInterceptor get() {
    return newInstance();
  }

  public static ResponseGzipInterceptor_Factory create() {
    // The holder is loaded on first access, so the factory is constructed lazily and only once,
    // with the JVM's class-initialisation lock guarding concurrent callers.
    return InstanceHolder.INSTANCE;
  }

  public static ResponseGzipInterceptor newInstance() {
    return new ResponseGzipInterceptor();
  }

  private static final class InstanceHolder {
    static final ResponseGzipInterceptor_Factory INSTANCE = new ResponseGzipInterceptor_Factory();
  }
}
