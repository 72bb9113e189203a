/*
 * Shows a modal bottom sheet telling the user a secondary account permission is not available. The
 * host keeps a visibility flag and hands its content a callback that sets the flag to true. The
 * dialog composes the sheet only while that flag is true. Closing the sheet, either by the system
 * dismiss request or by the OK button, animates it shut in a coroutine and then calls onDismiss,
 * which the host uses to clear the flag.
 */
package com.evnorex.robi_airtel_super_app.ui.components.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import kotlinx.coroutines.launch

/**
 * Calling onShow again while the sheet is already shown only sets the flag to true again, so
 * nothing changes.
 */
@Composable
fun SecondaryAccountPermissionSheetHost(
    content: @Composable (onShow: () -> Unit) -> Unit
) {
    // Each host instance owns its own flag, so separate hosts control separate sheets.
    var showDialog by remember { mutableStateOf(false) }
    // The content is composed before the sheet, so the sheet is placed after it in composition
    // order.
    content { showDialog = true }
    SecondaryAccountPermissionNotAvailableDialog(
        visible = showDialog,
        onDismiss = { showDialog = false },
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecondaryAccountPermissionNotAvailableDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    title: String = stringResource(R.string.permission_denied),
    message: String = stringResource(R.string.sub_account_permission_sheet_message),
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val scope = rememberCoroutineScope()
    // Shows or hides the sheet; once a hide request finishes, the caller is notified
    val sheetVisibilityHandler: (Boolean) -> Unit = remember {
        { isVisible: Boolean ->
            scope.launch {
                // show and hide are suspending animations, which is why they run inside the
                // remembered coroutine scope.
                if (isVisible) sheetState.show() else sheetState.hide()
            }.invokeOnCompletion {
                // invokeOnCompletion also fires if the coroutine is cancelled, so onDismiss can
                // run even when the hide animation did not finish.
                if (!isVisible) onDismiss()
            }
        }
    }
    // When visible is false the sheet leaves composition entirely rather than staying composed in
    // a hidden state.
    if (visible) {
        ModalBottomSheet(
            onDismissRequest = { sheetVisibilityHandler(false) },
            sheetState = sheetState,
            containerColor = secondaryColor(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = hintColor(),
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = message,
                    color = rowColor(),
                    textAlign = TextAlign.Center,
                )
                // The OK button uses the same close path as the system dismiss request, so the
                // flag is cleared only after hide completes.
                PrimaryCta(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    onClick = { sheetVisibilityHandler(false) },
                    text = stringResource(R.string.ok),
                )
            }
        }
    }
}
