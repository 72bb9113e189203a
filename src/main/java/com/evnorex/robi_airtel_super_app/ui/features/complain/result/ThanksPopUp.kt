/*
 * Shows a modal bottom sheet confirming the complaint was submitted, built from
 * ComplaintResultContent with a GIF tick and an OK button. Like the failure sheet, it is composed
 * only while the caller's visible flag is true. It relies on dismiss to clear that flag, whether
 * the user dismisses the sheet or presses OK.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.result

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThanksPopUp(
    visible: Boolean,
    dismiss: () -> Unit
) {
    // Dropping out of composition when visible is false also discards the sheet state, so the
    // sheet opens fully expanded each time it is shown.
    if (visible) {
        // leadingIcon is null, so no Lottie animation plays; the success tick GIF is the only
        // image shown.
        ModalBottomSheet(
            onDismissRequest = dismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = secondaryColor(),
            content = {
                ComplaintResultContent(
                    modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 60.dp),
                    leadingIcon = null,
                    trailingIcon = R.raw.complain_success_tick,
                    titleRes = R.string.tt_thanks_for_submitting_your_complaint,
                    messageRes = R.string.tt_our_team_will_check_and_respond_to_you,
                    buttonRes = R.string.bt_ok,
                    dismiss = dismiss,
                )
            }
        )
    }
}
