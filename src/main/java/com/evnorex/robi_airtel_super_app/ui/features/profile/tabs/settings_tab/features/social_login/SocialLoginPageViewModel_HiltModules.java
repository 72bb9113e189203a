package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holder for the Hilt modules tied to SocialLoginPageViewModel; the private constructor blocks
 * instances.
 */
@OriginatingElement(
    topLevelClass = SocialLoginPageViewModel.class
)
public final class SocialLoginPageViewModel_HiltModules {
  private SocialLoginPageViewModel_HiltModules() {
  }

  /**
   * Installed in the activity-retained component; it declares no bindings of its own.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in the singleton component; the private constructor keeps it uninstantiable.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
