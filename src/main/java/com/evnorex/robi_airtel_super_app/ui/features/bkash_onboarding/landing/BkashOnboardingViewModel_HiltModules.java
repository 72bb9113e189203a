package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules generated for BkashOnboardingViewModel. The private constructor keeps
 * the holder from being instantiated.
 */
@OriginatingElement(topLevelClass = BkashOnboardingViewModel.class)
public final class BkashOnboardingViewModel_HiltModules {
  private BkashOnboardingViewModel_HiltModules() {}

  /**
   * Installed per ViewModel scope.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}
  }

  /**
   * Installed in the activity-retained component, unlike BindsModule.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}
  }
}
