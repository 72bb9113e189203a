package com.evnorex.robi_airtel_super_app.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for RasaFcmService that builds its component lazily and injects the service once in
 * onCreate.
 */
public abstract class Hilt_RasaFcmService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final Object f() {
    // Double-checked locking on the volatile field gives at most one ServiceComponentManager, even
    // with concurrent callers.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.f();
  }

  @Override
  public final void onCreate() {
    // Injection runs before super.onCreate(), and the flag makes any later call skip it.
    if (!injected) {
      injected = true;
      ((RasaFcmService_GeneratedInjector) f()).inject(((RasaFcmService) this));
    }
    super.onCreate();
  }
}
