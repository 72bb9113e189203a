package com.evnorex.robi_airtel_super_app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RobiAirtelSuperApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The component is built from the supplier only when generatedComponent is first called, with
   * this Application as its context module.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public final Object get() {
      new DaggerRobiAirtelSuperApplication_HiltComponents_SingletonC.Builder(0);
      ApplicationContextModule module = new ApplicationContextModule(Hilt_RobiAirtelSuperApplication.this);
      return new DaggerRobiAirtelSuperApplication_HiltComponents_SingletonC.SingletonCImpl(module);
    }
  });

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before Application.onCreate, so fields are set first. The flag keeps it to
    // one run. The cast requires this instance to be a RobiAirtelSuperApplication.
    if (!injected) {
      injected = true;
      ((RobiAirtelSuperApplication_GeneratedInjector) componentManager.generatedComponent()).inject((RobiAirtelSuperApplication) this);
    }
    super.onCreate();
  }
}
