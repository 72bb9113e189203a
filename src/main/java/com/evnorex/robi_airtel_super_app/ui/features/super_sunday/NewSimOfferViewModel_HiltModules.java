package com.evnorex.robi_airtel_super_app.ui.features.super_sunday;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewSimOfferViewModel.class
)
public final class NewSimOfferViewModel_HiltModules {
  /**
   * Private constructor, because this class only groups the two nested modules.
   */
  private NewSimOfferViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in the activity-retained component, not the per-ViewModel component that BindsModule
   * uses.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
