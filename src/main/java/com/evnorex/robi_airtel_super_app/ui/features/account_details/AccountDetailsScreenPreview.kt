/*
 * Renders AccountDetailsContent for the IDE preview with the preview pay-per-use data, a listener
 * that does nothing, and the first tab selected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.payPerUsePreviewData

@PreviewOtc
@Composable
private fun AccountDetailsScreenPrev(){
    AccountDetailsContent(
        null,
        false,
        null,
        payPerUsePreviewData,
        null,
        null,
        null,
        UiEventListener {

        },
        selectedTab = 0,
    )
}
