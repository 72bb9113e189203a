package com.evnorex.robi_airtel_super_app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for HomeActivity that builds its activity component lazily and injects through a
 * context-available listener.
 */
public abstract class Hilt_HomeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public Hilt_HomeActivity() {
    super();
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    addOnContextAvailableListener(new Hilt_HomeActivity$1(this));
  }

  @Override
  public final Object f() {
    return activityComponentManager().f();
  }

  public final ActivityComponentManager activityComponentManager() {
    // Double-checked locking on the volatile field keeps one ActivityComponentManager per
    // activity.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  // Carries the creation extras used for the activity's SavedStateHandle.
  public SavedStateHandleHolder savedStateHandleHolder;
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.a(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs only when the Application is a GeneratedComponentManager; otherwise
    // savedStateHandleHolder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = activityComponentManager().b();
      // Filled only when empty, so a value already in the holder is kept.
      if (savedStateHandleHolder.a == null) {
        savedStateHandleHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder is null when onCreate skipped it, for an Application without a generated
    // component.
    if (savedStateHandleHolder != null) {
      // Drops the holder's reference to the creation extras once the activity is destroyed.
      savedStateHandleHolder.a = null;
    }
  }
}
