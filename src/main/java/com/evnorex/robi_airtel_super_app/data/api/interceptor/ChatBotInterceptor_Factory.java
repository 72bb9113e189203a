/*
 * Builds ChatBotInterceptor objects for Dagger with no dependencies; the empty scope metadata
 * records no scope.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatBotInterceptor_Factory implements Factory<ChatBotInterceptor> {
  @Override
  public ChatBotInterceptor get() {
    // Returns a new interceptor on every call; nothing is cached.
    return new ChatBotInterceptor();
  }

  public static final class InstanceHolder {
    static {
      new ChatBotInterceptor_Factory();
    }

    private InstanceHolder() {}
  }
}
