/*
 * Registers FamilyPackPurchaseViewModel with Hilt through two nested modules. BindsModule, in
 * ViewModelComponent, maps the class key to the view model as a ViewModel. KeyModule, in
 * ActivityRetainedComponent, adds that key to the key set with the value true. The outer class
 * only groups them and has a private constructor.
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
    topLevelClass = FamilyPackPurchaseViewModel.class
)
public final class FamilyPackPurchaseViewModel_HiltModules {
  private FamilyPackPurchaseViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FamilyPackPurchaseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FamilyPackPurchaseViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FamilyPackPurchaseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true for this class key; no input affects it.
      return true;
    }
  }
}
