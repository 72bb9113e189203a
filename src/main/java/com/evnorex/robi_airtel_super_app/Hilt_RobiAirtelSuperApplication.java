/*
 * Base for the application class that builds the singleton dependency component on demand and has
 * that component inject the application's fields once, in onCreate before the superclass call.
 */
package com.evnorex.robi_airtel_super_app;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RobiAirtelSuperApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier builds SingletonC with this application as its context, and the manager calls it
   * when generatedComponent is first asked for.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerRobiAirtelSuperApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_RobiAirtelSuperApplication.this))
          .build();
    }
  });

  private boolean injected = false;

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps a second onCreate call from injecting again, and the cast requires this
    // object to be a RobiAirtelSuperApplication.
    if (!injected) {
      injected = true;
      ((RobiAirtelSuperApplication_GeneratedInjector) generatedComponent()).inject((RobiAirtelSuperApplication) this);
    }
    super.onCreate();
  }
}
