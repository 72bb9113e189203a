package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PYMLViewModel; the suppressions cover the raw and unchecked types in provider
 * code.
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
public final class PYMLViewModel_Factory implements Factory<PYMLViewModel> {
  @Override
  public PYMLViewModel get() {
    throw null;
  }
}
