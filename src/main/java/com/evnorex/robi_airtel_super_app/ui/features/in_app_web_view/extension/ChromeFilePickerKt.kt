/*
 * Builds a ChromeFilePicker on a Compose activity-result launcher: requestFilePick launches the
 * intent, and each result goes to the picker's current resultHandler, or is dropped when none is
 * set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.extension

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberChromeFilePicker(): ChromeFilePicker {
    var picker: ChromeFilePicker? = remember { null }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        picker?.resultHandler?.invoke(result)
    }

    // Remembered, so one instance, and any resultHandler set on it, survives recomposition.
    val filePicker = remember { ChromeFilePicker(launcher::launch) }
    picker = filePicker
    return filePicker
}
