package com.evnorex.robi_airtel_super_app.ui.features.vas.details.success;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VasSubscribeSuccessViewModel.class
)
public final class VasSubscribeSuccessViewModel_HiltModules {
  private VasSubscribeSuccessViewModel_HiltModules() {
  }

  /**
   * Installed in ActivityRetainedComponent, so its bindings live as long as that component does.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
