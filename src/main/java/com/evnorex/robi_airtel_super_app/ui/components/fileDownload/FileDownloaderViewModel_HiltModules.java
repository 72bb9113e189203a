package com.evnorex.robi_airtel_super_app.ui.components.fileDownload;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Groups the Hilt modules for FileDownloaderViewModel; the class itself only nests them.
 */
@OriginatingElement(
    topLevelClass = FileDownloaderViewModel.class
)
public final class FileDownloaderViewModel_HiltModules {
  /**
   * Private, so this holder class is never instantiated.
   */
  private FileDownloaderViewModel_HiltModules() {
  }

  /**
   * Installed in ViewModelComponent, so it applies per view model instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  /**
   * Installed in ActivityRetainedComponent, so it outlives configuration changes.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }
  }
}
