package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holder for the Hilt modules of PassportSubmissionViewModel. The private constructor blocks
 * instantiation.
 */
@OriginatingElement(
    topLevelClass = PassportSubmissionViewModel.class
)
public final class PassportSubmissionViewModel_HiltModules {
  private PassportSubmissionViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, the component that owns view model bindings.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in ActivityRetainedComponent, which survives configuration changes.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
