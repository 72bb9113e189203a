package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StopAllServiceViewModel.class
)
public final class StopAllServiceViewModel_HiltModules {
  private StopAllServiceViewModel_HiltModules() {
  }

  /**
   * Both modules are installed in ActivityRetainedComponent, tied to that component's lifetime.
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
