/*
 * Shows a modal bottom sheet with a confetti animation, an optional title, an optional description
 * and a single outlined button. UpdateCompleteBottomSheet hosts the sheet and passes its dismiss
 * callback to UpdateCompleteBottomSheetContent. Swiping the sheet away or pressing the button both
 * end in that same callback. Before dismissing, the button follows the first configured link, if
 * there is one.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.ui.components.cta.OutlinedCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.popup.PopUpUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpdateCompleteBottomSheet(
    navController: NavHostController,
    bottomSheetUiModel: PopUpUiModel,
    onDismiss: () -> Unit
) {

    // With skipPartiallyExpanded set to true, the sheet opens straight to full height and never
    // rests half-expanded.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        ),
        containerColor = secondaryColor()
    ) {
        // Full width and navigation bar padding are applied here through the modifier, so the
        // content itself stays free of layout decisions.
        UpdateCompleteBottomSheetContent(
            navController = navController,
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding(),
            bottomSheetUiModel = bottomSheetUiModel,
            onDismiss = { onDismiss() }, // Dismiss modal on click
        )

    }

}

/**
 * The content is stateless and renders only what bottomSheetUiModel holds, so it has no state of
 * its own to reset.
 */
@Composable
fun UpdateCompleteBottomSheetContent(
    navController: NavHostController,
    modifier: Modifier,
    bottomSheetUiModel: PopUpUiModel,
    onDismiss: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center

    ) {
        // The 40.dp vertical padding frames the block, and the 16.dp spacing separates every
        // child, including texts that render empty.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(vertical = 40.dp)
                .fillMaxWidth(),
        ) {

            confettiLottie()

            // A title that is null, empty or whitespace-only renders nothing. For example, "  "
            // fails isNotBlank, so takeIf yields null.
            bottomSheetUiModel.title?.takeIf {
                it.isNotBlank()
            }?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )
            }
            // Unlike the title, the description is checked only for null. A blank string still
            // produces a Text and takes its own spacing slot.
            bottomSheetUiModel.description?.let { text ->
                Text(
                    text = text,
                    style = MaterialTheme.typography.textMdMedium.copy(
                        color = rowColor()
                    ),
                    textAlign = TextAlign.Center,
                )
            }
            // Only the first button is used; a null or empty list leaves it null, so the label
            // falls back to R.string.complete and no link is opened.
            val button = bottomSheetUiModel.buttons?.firstOrNull()
            // Both locals are read during composition because composition locals cannot be
            // accessed inside the non-composable onClick lambda.
            val context = LocalContext.current
            val handler = LocalUriHandler.current
            // The link is handled before onDismiss runs. When there is no button or no link, the
            // click only dismisses the sheet.
            OutlinedCta(
                modifier = Modifier.padding(horizontal = 36.dp),
                onClick = {
                    button?.link?.handleLinkClick(navController, handler, context, false)
                    onDismiss()
                },
                text = button?.label ?: stringResource(R.string.complete),
            )

        }
    }
}
