package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that Hilt resolves when a PackShareViewmodel is requested; it holds no provider
 * fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackShareViewmodel_Factory implements Factory<PackShareViewmodel> {
  @Override
  public PackShareViewmodel get() {
    throw null;
  }
}
