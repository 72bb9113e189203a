/*
 * Registers the rewards view model with Hilt through two nested modules. The binds module puts the
 * instance into the view model map inside the view model component. The key module adds a true
 * marker under the same class key in the activity-retained component.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.viewmodel;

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
    topLevelClass = NewSimOfferRewardsViewModel.class
)
public final class NewSimOfferRewardsViewModel_HiltModules {
  /**
   * Private, because the class only groups the nested modules.
   */
  private NewSimOfferRewardsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewSimOfferRewardsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewSimOfferRewardsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewSimOfferRewardsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
