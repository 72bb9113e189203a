/*
 * Registers FamilyDetailViewModel with Hilt's view model lookup in two halves. BindsModule,
 * installed in ViewModelComponent, puts the instance into the ViewModel map under its class key.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set with
 * the value true. Both halves use the same key, which is how the view model is found.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail;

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
    topLevelClass = FamilyDetailViewModel.class
)
public final class FamilyDetailViewModel_HiltModules {
  /**
   * The outer class is never instantiated; it only groups the two nested modules.
   */
  private FamilyDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FamilyDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FamilyDetailViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FamilyDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
