/*
 * Registers the roaming dashboard view model with Hilt's view-model support in two parts.
 * BindsModule adds the instance binding to the view-model map of the ViewModelComponent. KeyModule
 * adds the class key to the key set in the ActivityRetainedComponent. Both entries use the same
 * lazy class key, so they refer to the same view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.landing;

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

/**
 * Groups the Hilt modules for RoamingDashBoardViewModel; private constructors mean none of these
 * classes is built directly.
 */
@OriginatingElement(
    topLevelClass = RoamingDashBoardViewModel.class
)
public final class RoamingDashBoardViewModel_HiltModules {
  private RoamingDashBoardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel in the map. The key is the class, referenced
     * lazily by name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RoamingDashBoardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RoamingDashBoardViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of this key in the key set matters; the true value has no further meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RoamingDashBoardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
