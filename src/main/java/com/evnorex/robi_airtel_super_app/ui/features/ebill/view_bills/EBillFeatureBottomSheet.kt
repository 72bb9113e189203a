/*
 * Shows a modal bottom sheet saying the service is unavailable for prepaid accounts. The sheet
 * content gets a visibility handler: passing false animates the sheet closed through
 * applySheetVisibility, and onDismiss is called only after that coroutine ends. A system dismiss
 * request calls onDismiss directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.text.style.TextAlign

import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EBillFeatureBottomSheet(
    onDismiss: () -> Unit
) {
    val modalBottomSheetState = rememberModalBottomSheetState()
    // The hide animation is launched in this composition-bound scope, so it is cancelled if the
    // sheet leaves composition.
    val composableScope = rememberCoroutineScope()
    // Shows or hides the sheet; once hidden, the sheet is dismissed
    val sheetVisibilityHandler: (Boolean) -> Unit = remember {
        { isVisible ->
            composableScope.launch {
                applySheetVisibility(isVisible, modalBottomSheetState)
            }.invokeOnCompletion {
                // invokeOnCompletion also fires when the launched job is cancelled, so onDismiss
                // still runs if hiding is interrupted.
                if (!isVisible) {
                    onDismiss()
                }
            }
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalBottomSheetState,
        content = {
            EBillFeatureBottomSheetContent(sheetVisibilityHandler)
        }
    )
}

@Composable
fun PrepaidUnavailableMessage() {
    val title = "This service is not available for prepaid accounts"
    Text(
        text = title,
        color = primaryTextColor(),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
}
