package com.evnorex.robi_airtel_super_app.initializers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for AppInitializer; the empty body means no fields are injected.
 */
@QualifierMetadata
@DaggerGenerated
public final class AppInitializer_MembersInjector implements MembersInjector<AppInitializer> {
  @Override
  public void injectMembers(AppInitializer instance) {
  }
}
