package com.evnorex.robi_airtel_super_app.ui.features.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns TRUE on every call and keeps no state.
    return Boolean.TRUE;
  }

  /**
   * The static block creates one factory instance when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    static {
      new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    private InstanceHolder() {}
  }
}
