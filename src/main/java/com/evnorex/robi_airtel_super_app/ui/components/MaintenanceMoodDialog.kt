/*
 * Shows a maintenance notice in a full-screen dialog whose content sits at the bottom like a
 * sheet, and offers one button that finishes the hosting activity. The dialog resolves the
 * activity first, then hands a finish callback to the content, which renders an animated icon, the
 * server-supplied title and message or local fallbacks, and the close button. A null response is
 * accepted and shows only the fallback texts.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.MaintenanceErrorResponse
import com.evnorex.robi_airtel_super_app.ui.components.cta.OutlinedCta
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

@Composable
fun MaintenanceModeDialog(
    modifier: Modifier = Modifier,
    response: MaintenanceErrorResponse?,
) {
    val activity = findActivity()
    // Dismiss requests such as back presses or outside taps run this empty lambda, so the dialog
    // stays open until the activity is finished; remember keeps one instance across
    // recompositions.
    val onDismiss = remember { { } }

    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(modifier = Modifier.Companion.fillMaxSize()) {
            BottomSheetLikeContainer(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .align(Alignment.Companion.BottomCenter),
            ) {
                // Closes the hosting activity
                val onExit = remember(activity) { { activity?.finish(); Unit } }

                MaintenanceContent(response, onExit)
            }
        }
    }
}

@Composable
fun MaintenanceContent(response: MaintenanceErrorResponse?, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 50.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        GifImage(
            modifier = Modifier.padding(top = 24.dp).size(96.dp), resourceId = R.raw.maintenance
        )
        // Each text falls back on its own, so a response with a title but a null message shows the
        // server title and the built-in message.
        Text(
            response?.title ?: stringResource(R.string.something_went_wrong),
            modifier = Modifier.padding(top = 16.dp),
            color = hintColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.titleTextStyle()
        )
        Text(
            response?.message
                ?: "This service is currently under maintenance.\nPlease try again later",
            modifier = Modifier.padding(top = 16.dp),
            color = rowColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.textSmLight
        )
        val borderStroke = BorderStroke(1.dp, colorResource(R.color.primaryRobi))
        OutlinedCta(
            modifier = Modifier.padding(top = 40.dp).fillMaxWidth(),
            onClick = onClick,
            border = borderStroke
        ) {
            Text(stringResource(R.string.close), color = colorResource(R.color.primaryRobi))
        }
    }
}
