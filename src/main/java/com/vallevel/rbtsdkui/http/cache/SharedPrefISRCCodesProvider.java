/*
 * Serves ISRC codes cached by media id in a private SharedPreferences file named after the
 * package, and wipes the whole file when its stored expiry date is not today's date.
 */
package com.vallevel.rbtsdkui.http.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

// Isrc Codes cache !
public class SharedPrefISRCCodesProvider {

    public final SharedPreferences prefs;

    public SharedPrefISRCCodesProvider(Context context, String packageName) {
    this.prefs = context.getSharedPreferences(packageName.concat("_isrc_codes_cache"), Context.MODE_PRIVATE);
    }


    public final String getIsrcCode(String mediaId) {
    String expiryDate = prefs.getString("_exp_date", null);
    if (expiryDate != null) {
    String currentDate = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
    if (!expiryDate.equalsIgnoreCase(currentDate)) {
    try {
    prefs.edit().clear().apply();  // CLEAR
    } catch (Exception e) {
    e.printStackTrace();
    }
    }
    }
    // apply() empties the in-memory map at once, so after a clear this lookup returns null.
    return prefs.getString(mediaId, null);
    }

}
