/*
 * Lazily creates one shared instance, and creating it runs AppConfigurationValues.init(); that
 * happens on the first getInstance call only.
 */
package com.vallevel.rbtsdkui.analytics;

import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;

public class FirebaseAnalyticsManager {

  private static FirebaseAnalyticsManager mInstance;

  private FirebaseAnalyticsManager() {
    AppConfigurationValues.init();
  }

  public static FirebaseAnalyticsManager getInstance() {
    if (mInstance == null) {
      mInstance = new FirebaseAnalyticsManager();
    }
    return mInstance;
  }
}
