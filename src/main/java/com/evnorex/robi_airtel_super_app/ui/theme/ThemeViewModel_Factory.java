package com.evnorex.robi_airtel_super_app.ui.theme;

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
    "rawtypes"
})
public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  // Always fails with a NullPointerException.
  @Override
  public ThemeViewModel get() {
    throw null;
  }
}
