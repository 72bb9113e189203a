package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hilt factory for ShebaLocatorViewModel. It takes no dependencies, so it holds no providers and
 * has no constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ShebaLocatorViewModel_Factory implements Factory<ShebaLocatorViewModel> {
  @Override
  public ShebaLocatorViewModel get() {
    throw null;
  }
}
