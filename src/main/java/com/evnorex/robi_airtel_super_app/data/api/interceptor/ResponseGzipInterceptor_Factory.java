package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ResponseGzipInterceptor, which takes no constructor arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResponseGzipInterceptor_Factory implements Factory<ResponseGzipInterceptor> {
  /**
   * Each call returns a new instance; nothing is cached here.
   */
  @Override
  public ResponseGzipInterceptor get() {
    return new ResponseGzipInterceptor();
  }

  public static final class InstanceHolder {
    static {
      new ResponseGzipInterceptor_Factory();
    }

    private InstanceHolder() {}
  }
}
