/*
 * Registers FileDownloaderViewModel with Hilt's view model lookup through two nested modules that
 * share one @LazyClassKey. BindsModule is installed in ViewModelComponent and maps the class key
 * to the FileDownloaderViewModel instance as a ViewModel. KeyModule is installed in
 * ActivityRetainedComponent and puts the same class key into the HiltViewModelMap.KeySet map, so
 * the two entries line up.
 */
package com.evnorex.robi_airtel_super_app.ui.components.fileDownload;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = FileDownloaderViewModel.class
)
public final class FileDownloaderViewModel_HiltModules {
  private FileDownloaderViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FileDownloaderViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FileDownloaderViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FileDownloaderViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key counts in this map; the value is always true.
      return true;
    }
  }
}
