package com.evnorex.robi_airtel_super_app.data.local_storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which AppSessionWiseDataCacher is provided for injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppSessionWiseDataCacher_Factory implements Factory<AppSessionWiseDataCacher> {
  @Override
  public AppSessionWiseDataCacher get() {
    throw null;
  }
}
