/*
 * Hilt modules that register SocialLoginPageViewModel. BindsModule binds the concrete class into
 * the ViewModel map of the ViewModel component. KeyModule adds the same class key to the key set
 * of the activity-retained component. The outer class only groups the two and has a private
 * constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login;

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
    topLevelClass = SocialLoginPageViewModel.class
)
public final class SocialLoginPageViewModel_HiltModules {
  private SocialLoginPageViewModel_HiltModules() {
  }

  /**
   * No code runs here; Dagger creates the map entry from the abstract binds method, keyed by the
   * view model class.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SocialLoginPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SocialLoginPageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SocialLoginPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; what the key set uses is the class key this entry is stored under.
      return true;
    }
  }
}
