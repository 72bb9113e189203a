/*
 * Base for the FCM service that lazily creates a per-service component manager. It injects the
 * concrete RasaFcmService once, in onCreate, before the messaging service's own startup runs.
 */
package com.evnorex.robi_airtel_super_app.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RasaFcmService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * The volatile field lets other threads see the published manager. The second check under the
   * lock keeps createComponentManager from running twice.
   */
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Injection happens before super.onCreate, so the fields are set by the time
    // FirebaseMessagingService starts. The cast requires this object to be a RasaFcmService.
    if (!injected) {
      injected = true;
      ((RasaFcmService_GeneratedInjector) this.generatedComponent()).inject((RasaFcmService) this);
    }
    super.onCreate();
  }
}
