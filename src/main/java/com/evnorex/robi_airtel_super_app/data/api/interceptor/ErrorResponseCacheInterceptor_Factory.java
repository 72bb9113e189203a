package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ErrorResponseCacheInterceptor, which takes no constructor arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorResponseCacheInterceptor_Factory implements Factory<ErrorResponseCacheInterceptor> {
  /**
   * Each call returns a new instance; nothing is cached here.
   */
  @Override
  public ErrorResponseCacheInterceptor get() {
    return new ErrorResponseCacheInterceptor();
  }

  public static final class InstanceHolder {
    static {
      new ErrorResponseCacheInterceptor_Factory();
    }

    private InstanceHolder() {}
  }
}
