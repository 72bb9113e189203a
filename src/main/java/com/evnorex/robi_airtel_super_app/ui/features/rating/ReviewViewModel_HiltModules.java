package com.evnorex.robi_airtel_super_app.ui.features.rating;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holder for the Hilt modules tied to ReviewViewModel; the private constructor blocks instances.
 */
@OriginatingElement(
    topLevelClass = ReviewViewModel.class
)
public final class ReviewViewModel_HiltModules {
  private ReviewViewModel_HiltModules() {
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
   * Installed in the singleton component; never instantiated.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
