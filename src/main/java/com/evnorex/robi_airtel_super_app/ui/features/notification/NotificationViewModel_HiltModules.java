package com.evnorex.robi_airtel_super_app.ui.features.notification;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NotificationViewModel.class
)
public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}
  }

  /**
   * KeyModule is installed in the activity-retained component, while BindsModule is installed in
   * the activity component.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}
  }
}
