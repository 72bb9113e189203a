package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for NewSimOfferRewardsViewModel. The private constructor prevents
 * instances.
 */
@OriginatingElement(
    topLevelClass = NewSimOfferRewardsViewModel.class
)
public final class NewSimOfferRewardsViewModel_HiltModules {
  private NewSimOfferRewardsViewModel_HiltModules() {
  }

  /**
   * This module is installed per view model component. It declares no methods, so it adds no
   * bindings by itself.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * This module is installed in the activity-retained component, which survives configuration
   * changes.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
