/*
 * Saves the Adjust ad ID under the key AD_ID, or an empty string when null.
 */
package com.evnorex.robi_airtel_super_app.ui

import com.adjust.sdk.OnAdidReadListener

class AdIdReader(private val activity: SplashActivity) : OnAdidReadListener {

    override fun onAdidRead(adid: String?) {
        activity.preferenceStorage.sharedPreferencesStorage.saveData(
            "AD_ID", adid ?: "", true
        )
    }
}
