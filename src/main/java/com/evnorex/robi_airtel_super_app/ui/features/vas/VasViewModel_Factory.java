/*
 * Dagger factory for VasViewModel: get builds a new instance on every call through the no-argument
 * constructor, while create hands out one shared factory object.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class VasViewModel_Factory implements Factory<VasViewModel> {
  @Override
  public VasViewModel get() {
    return newInstance();
  }

  public static VasViewModel_Factory create() {
    // The shared instance is built once, when InstanceHolder is first loaded by this call.
    return InstanceHolder.INSTANCE;
  }

  public static VasViewModel newInstance() {
    return new VasViewModel();
  }

  private static final class InstanceHolder {
    static final VasViewModel_Factory INSTANCE = new VasViewModel_Factory();
  }
}
