/*
 * Shows an AzanSetDialog fixed to the Full type, with callbacks that do nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanType

@Composable
internal fun AzanSetDialogContent() {
    val currentType = AzanType.Full
    // remember keeps one lambda instance across recompositions, so the dialog gets the same
    // callback each time.
    val stableOnTypeSelected = remember {
        { _: AzanType -> }
    }
    val stableOnRingtoneClick = remember {
        { _: AzanType -> }
    }
    val stableOnDismiss = remember { { } }
    AzanSetDialog(
        type = currentType,
        onAzanSet = stableOnTypeSelected,
        onDismiss = stableOnDismiss,
    )
}
