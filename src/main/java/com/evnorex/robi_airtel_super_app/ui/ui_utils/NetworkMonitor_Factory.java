package com.evnorex.robi_airtel_super_app.ui.ui_utils;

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
    "KotlinInternalInJava"
})
public final class NetworkMonitor_Factory implements Factory<NetworkMonitor> {
  // Always fails with a NullPointerException.
  @Override
  public NetworkMonitor get() {
    throw null;
  }
}
