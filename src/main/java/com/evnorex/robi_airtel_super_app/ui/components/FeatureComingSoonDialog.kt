/*
 * Shows a modal bottom sheet with a title, a centered message and an OK button, telling the user a
 * feature is not available yet. The sheet is composed only while isVisible is true. A dismiss
 * request from the sheet and the OK button both call onDismiss, and closing depends on the caller
 * then setting isVisible to false. The file-wide opt-in covers the experimental Material 3 sheet
 * APIs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

import kotlinx.coroutines.launch

/**
 * Title and message default to string resources, so callers usually pass only visibility and the
 * dismiss callback.
 */
@Composable
fun FeatureComingSoonDialog(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    title: String = stringResource(R.string.coming_soon),
    message: String = stringResource(R.string.feature_will_be_available)
) {

    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded false, the sheet may rest half open before fully expanding.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val sheetVisibilityHandler = remember {
        { isVisible: Boolean ->
            scope.launch {
                if (isVisible) {
                    sheetState.show()
                } else {
                    sheetState.hide()
                }
            }.invokeOnCompletion {
                if (!isVisible) {
                    onDismiss()
                }
            }
        }
    }

    // When isVisible becomes false, the sheet leaves composition rather than being hidden through
    // sheetState.
    if (isVisible) {
        // Dismiss when back button pressed
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState, containerColor = outlineColor()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(vertical = 24.dp, horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.headlineSmall, color = hintColor()
                )
                Text(text = message, color = rowColor(), textAlign = TextAlign.Center)
                // OK only reports dismissal through onDismiss; the sheet stays until the caller
                // clears isVisible.
                PrimaryCta(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(48.dp),
                    onClick = { onDismiss() },

                    text = stringResource(R.string.ok),
                )
            }
        }
    }
}
