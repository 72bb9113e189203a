package com.evnorex.robi_airtel_super_app.ui.features.migration.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holder for the two generated modules of the named view model. It is never instantiated, since
 * its only constructor is private.
 */
@OriginatingElement(
    topLevelClass = MigrationSuccessViewModel.class
)
public final class MigrationSuccessViewModel_HiltModules {
  private MigrationSuccessViewModel_HiltModules() {
  }

  /**
   * BindsModule goes into the singleton component and KeyModule into the view-model component.
   * Neither declares any members.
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
