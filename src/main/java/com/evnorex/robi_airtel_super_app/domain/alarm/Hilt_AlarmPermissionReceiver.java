/*
 * Base receiver that fills AlarmPermissionReceiver's fields on the first onReceive. It uses
 * double-checked locking so that broadcasts arriving together on different threads inject only
 * once. Injected fields are set only after this onReceive has run, so a subclass that reads them
 * before then sees them unset.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.internal.GeneratedComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_AlarmPermissionReceiver extends BroadcastReceiver {
    /**
     * Volatile so a thread that skips the synchronized block still sees the true value written
     * inside it.
     */
    public volatile boolean injected = false;

    public final Object injectionLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (injectionLock) {
                if (!injected) {
                    inject(context);
                    injected = true;
                }
            }
        }
    }

    /** Injects this receiver from the application's generated Hilt component. */
    private void inject(Context context) {
        Application app = Contexts.getApplication(context.getApplicationContext());
        // Fails fast when the application is not a Hilt application, since only then does it
        // expose a component that can be cast.
        if (!(app instanceof GeneratedComponentManager)) {
            throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + app.getClass());
        }
        Object generatedComponent = ((GeneratedComponentManager) app).generatedComponent();

        // Both casts assume that the component implements
        // AlarmPermissionReceiver_GeneratedInjector and that this object is an
        // AlarmPermissionReceiver; otherwise a ClassCastException is thrown.
        AlarmPermissionReceiver_GeneratedInjector injector = (AlarmPermissionReceiver_GeneratedInjector) generatedComponent;
        injector.inject((AlarmPermissionReceiver) this);
    }
}
