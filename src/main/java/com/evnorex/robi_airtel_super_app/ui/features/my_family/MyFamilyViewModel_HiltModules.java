package com.evnorex.robi_airtel_super_app.ui.features.my_family;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = MyFamilyViewModel.class
)
public final class MyFamilyViewModel_HiltModules {
  private MyFamilyViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, so its bindings live only as long as a view model scope.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in SingletonComponent, so it is set up once for the whole application.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
