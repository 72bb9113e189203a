package com.evnorex.robi_airtel_super_app.data.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The AuthUtils binding is unscoped and unqualified, as both metadata annotations are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthUtils_Factory implements Factory<AuthUtils> {
  @Override
  public AuthUtils get() {
    throw null;
  }
}
