/*
 * Renders the postpaid balance header with the current value of previewSample, for use as preview
 * content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header

import androidx.compose.runtime.Composable

internal val PostpaidBalanceHeaderPreviewContent: @Composable () -> Unit = {
    PostpaidBalanceHeader(data = previewSample.value)
}
