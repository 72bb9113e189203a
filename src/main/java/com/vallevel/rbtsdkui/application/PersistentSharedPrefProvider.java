/*
 * Lazily opens one shared, private SharedPreferences file named "PersistentSharedPref" and hands
 * out the same provider thereafter. The context is only used on the first call; when it is null,
 * AppManager's context is used instead, and later calls ignore any context passed.
 */
package com.vallevel.rbtsdkui.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallevel.rbtsdkui.AppManager;

public class PersistentSharedPrefProvider {
  public SharedPreferences prefs;
  public static PersistentSharedPrefProvider instance;

  public static PersistentSharedPrefProvider getInstance(Context context) {
    if (instance == null) {
      PersistentSharedPrefProvider persistentSharedPrefProvider
          = new PersistentSharedPrefProvider();
      Context context2 = context;
      if (context == null) {
        context2 = AppManager.getInstance().context;
      }
      persistentSharedPrefProvider.prefs = context2.getSharedPreferences("PersistentSharedPref", Context.MODE_PRIVATE);
      instance = persistentSharedPrefProvider;
    }
    return instance;
  }
}
