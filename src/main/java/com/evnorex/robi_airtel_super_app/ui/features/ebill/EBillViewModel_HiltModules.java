/*
 * Registers EBillViewModel with Hilt in two maps sharing one class key. BindsModule, installed in
 * the view-model component, binds the injected EBillViewModel into the qualified ViewModel map.
 * KeyModule, installed in the activity-retained component, adds the class to the key-set map with
 * the constant value true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill;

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
    topLevelClass = EBillViewModel.class
)
public final class EBillViewModel_HiltModules {
  private EBillViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EBillViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EBillViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EBillViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
