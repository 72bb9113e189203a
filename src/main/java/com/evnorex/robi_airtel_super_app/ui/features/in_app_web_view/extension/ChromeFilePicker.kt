/*
 * Holds the launch callback for file-pick intents and a settable handler for the result.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.extension

import android.content.Intent
import androidx.activity.result.ActivityResult

class ChromeFilePicker(
    val requestFilePick: (Intent) -> Unit
) {
    var resultHandler: ((ActivityResult) -> Unit)? = null
}
