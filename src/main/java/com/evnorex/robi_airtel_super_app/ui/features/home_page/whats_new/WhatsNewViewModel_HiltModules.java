package com.evnorex.robi_airtel_super_app.ui.features.home_page.whats_new;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Groups the two Hilt modules tied to WhatsNewViewModel. The private constructors block
 * instantiation.
 */
@OriginatingElement(topLevelClass = WhatsNewViewModel.class)
public final class WhatsNewViewModel_HiltModules {
  private WhatsNewViewModel_HiltModules() {}

  /**
   * Empty module installed in the ViewModel component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}
  }

  /**
   * Installed in the singleton component, so it lives as long as the application.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {}
  }
}
