package com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Returns Boolean.TRUE on every call to get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * The static block builds one factory and keeps no reference to it.
   */
  public static final class InstanceHolder {
    static {
      new MoreMenuViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {
    }
  }
}
