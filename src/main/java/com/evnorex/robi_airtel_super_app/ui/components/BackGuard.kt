/*
 * Intercepts the system back press while enabled and, instead of leaving the screen, shows a modal
 * bottom sheet with a title, a message and two buttons. A back press only sets a visibility flag,
 * which brings the sheet into composition. Closing goes through one handler that runs the sheet's
 * hide animation first and clears the flag afterwards. Cancel only closes the sheet, while the
 * primary button runs the optional callback and then closes it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorex.robi_airtel_super_app.ui.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import kotlinx.coroutines.launch

/**
 * When the caller omits title or message, the defaults are read from string resources in the
 * caller's composition; a null onPrimaryClick leaves the primary button as a plain close.
 */
@Composable
fun BackGuard(
    enabled: Boolean = true,
    title: String = stringResource(R.string.title_logout),
    message: String = stringResource(R.string.message_exit_app),
    onPrimaryClick: (() -> Unit)? = null,
) {
    // Get Activity context
    findActivity()

    // Decides whether the sheet is composed at all, separate from sheetState, which tracks its
    // animated position.
    var sheetVisible by remember { mutableStateOf(false) }
    // Passing false allows the sheet to rest half-expanded instead of jumping straight to full
    // height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Scope tied to this composable, so pending show or hide animations are cancelled if BackGuard
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Updates the visibility flag and animates the sheet to match it
    val sheetVisibilityHandler = remember {
        { isVisible: Boolean ->
            if (isVisible) sheetVisible = true
            // Order matters: when showing, the flag is set before launching so the sheet exists
            // when show() runs; when hiding, the flag is cleared only after hide() returns,
            // otherwise the sheet would vanish without its exit animation.
            coroutineScope.launch {
                if (isVisible) {
                    sheetState.show()
                } else {
                    sheetState.hide()
                    sheetVisible = false
                }
            }
            // Makes the lambda return Unit instead of the launched Job.
            Unit
        }
    }

    // With enabled false, back presses pass to the next handler as usual.
    BackHandler(enabled = enabled) {
        sheetVisible = true
    }

    if (sheetVisible) {
        ModalBottomSheet(
            onDismissRequest = { sheetVisibilityHandler(false) },
            sheetState = sheetState,
            containerColor = outlineColor()
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = title,
                    style = MaterialTheme.typography.headlineSmall
                )

                Text(
                    text = message,
                    textAlign = TextAlign.Center
                )

                // Action Buttons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    SecondaryCta(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        onClick = { sheetVisibilityHandler(false) },
                        text = stringResource(R.string.cta_cancel)
                    )

                    // The callback runs before closing begins, so it sees the sheet still visible.
                    PrimaryCta(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        onClick = {
                            onPrimaryClick?.invoke()
                            sheetVisibilityHandler(false)
                        },
                        text = stringResource(R.string.cta_close)
                    )
                }
            }
        }
    }
}
