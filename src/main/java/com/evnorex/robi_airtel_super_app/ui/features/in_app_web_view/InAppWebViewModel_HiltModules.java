/*
 * Registers InAppWebViewModel with Hilt's view model lookup through two map entries keyed by the
 * class. One module, installed in the view model component, binds the built instance under that
 * key. The other, installed in the activity-retained component, only adds the key to a boolean key
 * set that marks the class as one Hilt creates.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view;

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
    topLevelClass = InAppWebViewModel.class
)
public final class InAppWebViewModel_HiltModules {
  private InAppWebViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InAppWebViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InAppWebViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InAppWebViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what counts is that the key is present.
      return true;
    }
  }
}
