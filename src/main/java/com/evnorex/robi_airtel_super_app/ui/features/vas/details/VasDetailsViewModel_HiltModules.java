package com.evnorex.robi_airtel_super_app.ui.features.vas.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VasDetailsViewModel.class
)
public final class VasDetailsViewModel_HiltModules {
  private VasDetailsViewModel_HiltModules() {}

  /**
   * Lives in the activity-retained component, which survives configuration changes.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}
  }

  /**
   * Lives in ViewModelComponent, once per view-model instance.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {}
  }
}
