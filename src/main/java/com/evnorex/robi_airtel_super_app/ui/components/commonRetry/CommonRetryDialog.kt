/*
 * Shows an error prompt with an animation, a headline, an optional detail line, a Retry button and
 * an optional Cancel button, as either a modal bottom sheet or a centred dialog card. One content
 * lambda is built once and placed in whichever container isBottomSheet selects. Whether the user
 * can dismiss it by swipe, scrim tap or back press is governed by isDismissible. The Cancel button
 * hides the sheet through a coroutine and then calls the caller's callback.
 */
package com.evnorex.robi_airtel_super_app.ui.components.commonRetry

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight

import kotlinx.coroutines.launch

/**
 * isDismissible defaults to whether a Cancel callback was passed, so supplying onSecondaryClick
 * makes the prompt dismissible unless the caller overrides it. Retry never hides anything itself,
 * so the prompt stays up until the caller stops composing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonRetryDialog(
    title: String = stringResource(R.string.common_retry_title),
    message: String = stringResource(R.string.common_retry_message),
    isBottomSheet: Boolean = true,
    onSecondaryClick: (() -> Unit)?,
    isDismissible: Boolean = onSecondaryClick != null,
    onRetry: () -> Unit,
) {
    // confirmValueChange refuses the move to Hidden while isDismissible is false, so a swipe down
    // or a scrim tap snaps the sheet back. skipPartiallyExpanded leaves only the Expanded and
    // Hidden states.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { isDismissible || it != SheetValue.Hidden }
    )
    val visibleState = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    // The handler is remembered without keys, so it keeps the scope and sheetState from the first
    // composition. show and hide are suspending animations, which is why they are launched in the
    // composition's scope rather than called directly.
    val sheetVisibilityHandler: (Boolean) -> Unit =
        remember {
            { isVisible: Boolean ->
                visibleState.value = isVisible
                scope.launch {
                    if (isVisible) sheetState.show() else sheetState.hide()
                }
            }
        }
    val dialogContents: @Composable () -> Unit = {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            errorLottie(
                modifier =
                    Modifier
                        .height(160.dp)
                        .width(160.dp),
            )
            // A blank title moves the message into the bold headline, and the block below is
            // skipped so the text is not shown twice. For example, title "" and message "No
            // network" give a single bold line.
            Text(
                text = title.ifBlank { message },
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.textLgBold.copy(color = hintColor())
            )
            if (title.isNotBlank()) {
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style =
                        if (title.isNotBlank()) {
                            MaterialTheme.typography.textSmLight.copy(color = rowColor())
                        } else {
                            MaterialTheme.typography.textLgBold.copy(color = hintColor())
                        },
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons use weight(1f), so with Cancel present they split the row evenly.
                // Without it, Retry takes the full width.
                if (onSecondaryClick != null) {
                    SecondaryCta(
                        modifier = Modifier.weight(1f).height(48.dp),
                        onClick = remember(onSecondaryClick) {
                            {
                                // The hide animation is only launched here, so onSecondaryClick
                                // runs right away without waiting for the sheet to finish closing.
                                sheetVisibilityHandler(false)
                                onSecondaryClick()
                            }
                        },
                        text = stringResource(R.string.common_cancel),
                    )
                }
                PrimaryCta(
                    modifier = Modifier.weight(1f).height(48.dp),
                    onClick = remember(onRetry) {
                        { onRetry() }
                    },
                    text = stringResource(R.string.common_retry),
                )
            }
        }
    }

    if (isBottomSheet) {
        // The back handler is enabled only when the prompt is dismissible, so a non-dismissible
        // sheet does not react to back presses through this handler.
        BackHandler(isDismissible) { visibleState.value = false }
        // onDismissRequest forwards to the Cancel callback only when dismissible.
        // shouldDismissOnBackPress follows the same flag, so back presses are ignored while the
        // prompt is locked.
        ModalBottomSheet(
            onDismissRequest = { if (isDismissible) onSecondaryClick?.invoke() },
            sheetState = sheetState,
            containerColor = outlineColor(),
            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = isDismissible
            ),
        ) {
            dialogContents()
        }
    } else {
        // The dialog path has no sheet state. A dismiss request just invokes the Cancel callback
        // when allowed, and the dialog stays visible for as long as the caller keeps composing it.
        Dialog(onDismissRequest = { if (isDismissible) onSecondaryClick?.invoke() }) {
            // The card's content and container colours are both set to primaryColor.
            Card(
                colors =
                    CardDefaults.cardColors().copy(
                        contentColor = primaryColor(),
                        containerColor = primaryColor(),
                    ),
            ) {
                dialogContents()
            }
        }
    }
}
