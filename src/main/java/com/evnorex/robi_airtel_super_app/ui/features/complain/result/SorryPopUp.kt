/*
 * Shows a modal bottom sheet saying the complaint could not be received, built from
 * ComplaintResultContent with a Lottie animation and a try-again button. The caller owns the
 * visible flag and must clear it in dismiss. The sheet calls dismiss both when the user dismisses
 * it and when the button is pressed.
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
fun SorryPopUp(
    visible: Boolean,
    dismiss: () -> Unit
) {
    // While visible is false nothing is composed, so the remembered sheet state is dropped and
    // each reopening starts fresh. skipPartiallyExpanded opens the sheet fully.
    if (visible) {
        // The try-again button only calls dismiss; any retry has to come from the caller's
        // callback.
        ModalBottomSheet(
            onDismissRequest = dismiss,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = secondaryColor(),
            content = {
                ComplaintResultContent(
                    modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 60.dp),
                    leadingIcon = R.raw.sorry_for_inconvenience,
                    titleRes = R.string.tt_sorry_we_couldnt_receive_complaint,
                    messageRes = R.string.tt_air_failed_to_receive_your_query,
                    buttonRes = R.string.bt_try_again,
                    dismiss = dismiss,
                )
            }
        )
    }
}
