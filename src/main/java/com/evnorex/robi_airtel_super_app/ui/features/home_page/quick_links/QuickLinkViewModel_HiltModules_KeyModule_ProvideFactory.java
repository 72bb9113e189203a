package com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuickLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always returns TRUE, a constant Boolean provided for QuickLinkViewModel's key module.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Builds one instance when the holder class is first initialized and discards it.
      new QuickLinkViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
