/*
 * Produces RequestGzipInterceptor objects for Dagger; the binding has no dependencies, and its
 * scope metadata is empty, so no scope is recorded.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestGzipInterceptor_Factory implements Factory<RequestGzipInterceptor> {
  @Override
  public RequestGzipInterceptor get() {
    // Builds a new interceptor on each call.
    return new RequestGzipInterceptor();
  }

  public static final class InstanceHolder {
    static {
      new RequestGzipInterceptor_Factory();
    }

    private InstanceHolder() {}
  }
}
