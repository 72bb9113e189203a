package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SettingsHashInterceptor, which takes no constructor arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsHashInterceptor_Factory implements Factory<SettingsHashInterceptor> {
  /**
   * Each call returns a new instance; nothing is cached here.
   */
  @Override
  public SettingsHashInterceptor get() {
    return new SettingsHashInterceptor();
  }

  public static final class InstanceHolder {
    static {
      new SettingsHashInterceptor_Factory();
    }

    private InstanceHolder() {}
  }
}
