/*
 * Base class that wires Hilt injection into the dashboard activity. The constructor registers a
 * context-available listener, which injects fields once. After super.onCreate, the activity
 * obtains the SavedStateHandleHolder and gives it the default view-model creation extras when
 * invalid. onDestroy clears that holder. A single lazily built component manager backs both
 * injection and generatedComponent.
 */
package net.solroza.airtelsc.ui.dashboard;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import binding.BindingBase;
import contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import hiltinternal.GeneratedComponentManager;
import hiltinternal.UnsafeCasts;
import hiltlifecycle.DefaultViewModelFactories;

import net.solroza.airtelsc.core.CoreBaseActivity;

public abstract class Hilt_DashboardActivity<baseVM extends ViewModel, baseVB extends BindingBase> extends CoreBaseActivity<baseVM, baseVB> implements GeneratedComponentManager {
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so that the unlocked read in getComponentManager sees a fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_DashboardActivity() {
        registerInjectionListener();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Placed after super.onCreate so the default view-model creation extras exist when handed
        // to the holder.
        injectIfNeeded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    public final void injectIfNeeded() {
        // Skipped when the application is not a GeneratedComponentManager. The holder is kept for
        // onDestroy whether or not it was invalid.
        if ((getApplication() instanceof GeneratedComponentManager)
                && (this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Called when the context becomes available, which is before subclass onCreate
                // code touches injected members.
                Hilt_DashboardActivity.this.inject();
            }
        });
    }

    public void inject() {
        // Guards against a second injection if the listener fires again on the same instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((DashboardComponent) generatedComponent()).injectDashboardActivity((DashboardActivity) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: only the first caller under the lock creates the manager, and
        // later calls return it without locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so view models for this activity are created through Hilt's
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
