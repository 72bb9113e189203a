package com.evnorex.robi_airtel_super_app.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which NotificationLocalRepositoryImpl is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationLocalRepositoryImpl_Factory implements Factory<NotificationLocalRepositoryImpl> {
  @Override
  public NotificationLocalRepositoryImpl get() {
    throw null;
  }
}
