/*
 * Works out the locale for the app's UI from a locale saved in the persistent preferences, falling
 * back to the device's system locale when nothing has been saved.
 */
package com.vallevel.rbtsdkui.application;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;


import java.util.Locale;

public class AppLocaleHelper {

  public final PersistentSharedPrefProvider prefProvider;

  public AppLocaleHelper(Context context) {
    this.prefProvider = PersistentSharedPrefProvider.getInstance(context);
  }

  /**
   * With a saved value such as "fr", the result is new Locale("fr"); the whole stored string is
   * used as the language.
   */
  public final Locale getLocale(final Context context) {
    final Locale locale;
    if (prefProvider.prefs.getString("app_selected_locale", null) == null) {
      // No locale chosen in the app: fall back to the system locale
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        locale = Resources.getSystem().getConfiguration().getLocales().get(0);
      } else {
        locale = Resources.getSystem().getConfiguration().locale;
      }
      // The returned language is discarded, so this line does not change the result.
      locale.getLanguage();
    } else {
      locale = new Locale(PersistentSharedPrefProvider.getInstance(context)
          .prefs.getString("app_selected_locale", null));
    }
    return locale;
  }
}
