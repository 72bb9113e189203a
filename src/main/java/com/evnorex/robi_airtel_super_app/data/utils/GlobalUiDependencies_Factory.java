package com.evnorex.robi_airtel_super_app.data.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The GlobalUiDependencies binding is unscoped and unqualified, as both metadata annotations are
 * empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalUiDependencies_Factory implements Factory<GlobalUiDependencies> {
  @Override
  public GlobalUiDependencies get() {
    throw null;
  }
}
