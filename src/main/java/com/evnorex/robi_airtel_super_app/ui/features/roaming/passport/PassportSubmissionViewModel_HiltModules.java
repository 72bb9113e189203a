/*
 * Registers PassportSubmissionViewModel with Hilt's view-model lookup through two modules. One
 * binds the view model into the ViewModel map inside the view-model component; the other adds its
 * class key to the key set in the activity-retained component. The outer class only groups them
 * and cannot be instantiated.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport;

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
    topLevelClass = PassportSubmissionViewModel.class
)
public final class PassportSubmissionViewModel_HiltModules {
  private PassportSubmissionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger supplies the implementation of this abstract binding, mapping the view model's class
     * key to the instance typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PassportSubmissionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PassportSubmissionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes an entry whose value is always true to the key set, under the view model's class
     * key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PassportSubmissionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
