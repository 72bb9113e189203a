/*
 * Opens the app-private SharedPreferences file named HttpModuleSharedPrefs through the given
 * Context. The static instance field is left unset by this constructor.
 */
package com.vallevel.rbtsdkui.http.provider;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefProvider {
    public static SharedPrefProvider instance;
    public final SharedPreferences sharedPreferences;

    public SharedPrefProvider(Context context) {
        this.sharedPreferences = context.getSharedPreferences("HttpModuleSharedPrefs", Context.MODE_PRIVATE);
    }
}
