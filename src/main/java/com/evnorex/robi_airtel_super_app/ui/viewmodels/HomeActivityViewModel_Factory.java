package com.evnorex.robi_airtel_super_app.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark this binding as unscoped and unqualified for Dagger.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeActivityViewModel_Factory implements Factory<HomeActivityViewModel> {
  // Always fails with a NullPointerException.
  @Override
  public HomeActivityViewModel get() {
    throw null;
  }
}
