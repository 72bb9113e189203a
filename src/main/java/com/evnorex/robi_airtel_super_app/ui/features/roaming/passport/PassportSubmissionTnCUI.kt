/*
 * Shows the terms-acceptance step of passport submission as a bottom-sheet-style panel. It holds a
 * message with the quota limit in it and a proceed button, and both take their values from
 * PassportSubmissionUIState. A tap on the message opens the quota details, and a tap on the button
 * moves the flow on, but only while the state enables it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.BottomSheetLikeContainer
import com.evnorex.robi_airtel_super_app.ui.components.HtmlText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@Composable
fun PassportSubmissionTnCUI(
    uiState: PassportSubmissionUIState,
    onShowQuotaClick: () -> Unit,
    onProceedClick : ()-> Unit
) {
    // The two padding calls add up, so the column gets 38dp at the sides, 20dp at the top and 20 +
    // 38 = 58dp at the bottom.
    BottomSheetLikeContainer(
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 38.dp, vertical = 20.dp)
                    .padding(bottom = 38.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // quoteLimit is localized before it is put into the HTML message, and a debounced
                // tap anywhere on the text calls onShowQuotaClick.
                HtmlText(
                    text = stringResource(R.string.accept_tc_message,uiState.quoteLimit.localizeComposable()),
                    style =  MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = 10.dp).debouncedClickable { onShowQuotaClick() },
                    textAlign = TextAlign.Center
                )

                // When buttonEnabled is false, onClick gets null instead of onProceedClick, so
                // taps never reach the proceed callback.
                PrimaryCta(
                    text = stringResource(R.string.proceed_btn),
                    onClick = if (uiState.buttonEnabled) onProceedClick else null,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    )


}
