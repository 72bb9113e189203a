package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holder for the two generated modules of the named view model. Its private constructor prevents
 * instances.
 */
@OriginatingElement(
    topLevelClass = OtpViewModel.class
)
public final class OtpViewModel_HiltModules {
  private OtpViewModel_HiltModules() {
  }

  /**
   * BindsModule goes into the singleton component and KeyModule into the view-model component.
   * Neither declares members.
   */
  @Module
  @InstallIn({SingletonComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
