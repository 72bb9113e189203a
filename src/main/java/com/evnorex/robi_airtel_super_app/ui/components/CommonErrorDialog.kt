/*
 * Shows an error either as a modal bottom sheet or as a centred dialog, both drawing the same
 * content: an error animation, an optional title, the message and one retry button. The
 * dismissible flag controls whether the user can close it, and it defaults to true only when a
 * click callback is given. In both forms a dismiss request runs the same callback as the button,
 * and the component never removes itself, so the caller decides whether to keep composing it.
 */
package com.evnorex.robi_airtel_super_app.ui.components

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
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.surfaceColor
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import kotlinx.coroutines.launch

/**
 * If onClick is null and dismissible keeps its default, the result is false, so the sheet or
 * dialog ignores dismiss requests and the retry button does nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonErrorDialog(
    title: String,
    message: String,
    showAsBottomSheet: Boolean = true,
    onClick: (() -> Unit)?,
    dismissible: Boolean = onClick != null
) {
    val openDialog = remember { mutableStateOf(true) }
    // Skipping the partially expanded state makes the sheet open at full height. Because
    // confirmValueChange returns dismissible, a non-dismissible sheet rejects proposed state
    // changes such as a downward swipe.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { dismissible },
    )

    val scope = rememberCoroutineScope()
    // Shows or hides the sheet and keeps the open state in sync
    val sheetVisibilityHandler: (Boolean) -> Unit = remember {
        { isVisible ->
            openDialog.value = isVisible
            scope.launch {
                if (isVisible) {
                    sheetState.show()
                } else {
                    sheetState.hide()
                }
            }
        }
    }

    // This content is built once as a lambda so that the sheet and the dialog branches show the
    // same layout.
    val dialogContents: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(32.dp, 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            errorLottie(
                Modifier
                    .height(160.dp)
                    .width(160.dp)
            )

            // A title that is empty or only whitespace is left out, so just the animation, the
            // message and the button remain.
            if (title.isNotBlank()) {
                Text(
                    title,
                    style = MaterialTheme.typography.headlineSmall.copy(color = primaryColor()),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }

            Text(
                message,
                style = MaterialTheme.typography.bodyMedium.copy(color = hintColor()),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
            ) {
                // The label is always the retry string. The remember is keyed on onClick, so a new
                // callback replaces the wrapper, and a null callback makes the tap do nothing.
                PrimaryCta(
                    modifier = Modifier
                        .weight(1f)
                        .height(48.dp),
                    onClick = remember(onClick) { { onClick?.let { it() } } },
                    text = stringResource(R.string.retry),
                )
            }
        }
    }

    if (showAsBottomSheet) {
        BackHandler(enabled = dismissible, onBack = remember { { openDialog.value = false } })

        ModalBottomSheet(
            onDismissRequest = remember(onClick, dismissible) { {
                if (dismissible) {
                    onClick?.let { it() }
                }
            } },
            sheetState = sheetState,
            containerColor = backgroundColor(),
            properties = ModalBottomSheetProperties(dismissible),
            content = {
                dialogContents()
            }
        )
    } else {
        // The dialog uses the same dismiss rule as the sheet, so closing a dismissible dialog also
        // triggers onClick.
        Dialog(onDismissRequest = remember(onClick, dismissible) { {
            if (dismissible) {
                onClick?.let { it() }
            }
        } }, content = {
            Card(
                colors = CardDefaults.cardColors().copy(
                    contentColor = surfaceColor(),
                    containerColor = surfaceColor()
                )
            ) {
                // The card's container and content colours are both surfaceColor. The texts stay
                // readable because dialogContents sets their colours explicitly.
                dialogContents()
            }
        })
    }
}
