/*
 * Registers FamilyPackPurchaseSuccessViewModel with Hilt through two nested modules. BindsModule,
 * in ViewModelComponent, maps the class key to the view model as a ViewModel. KeyModule, in
 * ActivityRetainedComponent, adds the same key to the key set with the value true. The outer class
 * has a private constructor and only groups these modules.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase;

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
    topLevelClass = FamilyPackPurchaseSuccessViewModel.class
)
public final class FamilyPackPurchaseSuccessViewModel_HiltModules {
  private FamilyPackPurchaseSuccessViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FamilyPackPurchaseSuccessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FamilyPackPurchaseSuccessViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FamilyPackPurchaseSuccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // A constant for this class key, independent of any input.
      return true;
    }
  }
}
