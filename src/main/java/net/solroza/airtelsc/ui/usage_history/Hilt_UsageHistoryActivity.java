/*
 * Wires dependency injection and view-model creation into the usage history screen's base
 * activity. The constructor registers a listener, so field injection runs once, as soon as a
 * context becomes available. The activity component behind that injection is built lazily and
 * shared by every caller. onCreate then fetches a saved-state holder, the view-model factory is
 * wrapped by Hilt's activity factory, and onDestroy clears the holder.
 */
package net.solroza.airtelsc.ui.usage_history;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.solroza.airtelsc.core.CoreBaseWithBackActivity;

public abstract class Hilt_UsageHistoryActivity<childVM extends ViewModel, childVB extends ViewBinding> extends CoreBaseWithBackActivity<childVM, childVB> implements GeneratedComponentManager {
    public SavedStateHandleHolder vmComponentManager;
    /**
     * Volatile and written only under componentManagerLock, so a thread that skips the lock in
     * getComponentManager still sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectIfNeeded so the injector runs at most once per instance.
     */
    public boolean injected = false;

    public Hilt_UsageHistoryActivity() {
        registerContextListener();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        inject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when inject() saw an application that is not a GeneratedComponentManager, so
        // there is nothing to clear.
        if (vmComponentManager != null) {
            vmComponentManager.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public final void inject() {
        // With any other application no holder is fetched, and vmComponentManager stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            vmComponentManager = getComponentManager().getSavedStateHandleHolder();

            // Only a holder without extras yet gets the default creation extras
            if (vmComponentManager.isInvalid()) {
                vmComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public void injectIfNeeded() {
        // The flag is set before the injector runs, so a second context callback returns without
        // injecting again.
        if (!injected) {
            injected = true;
            ((net.solroza.airtelsc.ui.usage_history.UsageHistoryActivityGeneratedInjector) generatedComponent()).inject((UsageHistoryActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory as its delegate, so view models
        // that need injection are built through the activity component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    /**
     * Not final, so a subclass can supply another manager; getComponentManager calls it at most
     * once per instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
