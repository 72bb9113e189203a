package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for MaintenanceInterceptor, which takes no constructor arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceInterceptor_Factory implements Factory<MaintenanceInterceptor> {
  /**
   * Each call returns a new instance; nothing is cached here.
   */
  @Override
  public MaintenanceInterceptor get() {
    return new MaintenanceInterceptor();
  }

  public static final class InstanceHolder {
    static {
      new MaintenanceInterceptor_Factory();
    }

    private InstanceHolder() {}
  }
}
