/*
 * Opens the private baseline_appconfig SharedPreferences file for a given context.
 */
package com.vallevel.rbtsdkui.http.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefProvider {

    public SharedPreferences preferences;
    public static SharedPrefProvider instance;


    public SharedPrefProvider(Context context ) {

        // A null context leaves preferences null.
        if (context != null) {
            preferences = context.getSharedPreferences("baseline_appconfig", Context.MODE_PRIVATE);
        }

    }
}
