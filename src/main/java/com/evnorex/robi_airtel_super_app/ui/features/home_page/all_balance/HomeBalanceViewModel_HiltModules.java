package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Holds the Hilt modules generated for {@link HomeBalanceViewModel}.
 */
@OriginatingElement(
    topLevelClass = HomeBalanceViewModel.class
)
public final class HomeBalanceViewModel_HiltModules {
  /**
   * The private constructors stop these holder classes from being created; Dagger reads only their
   * annotations.
   */
  private HomeBalanceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in SingletonComponent, so its key binding lives for the whole application rather
   * than per view model.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
