/*
 * Draws the SMS balance header with a view-details action tied to onSmsBuyMore. When there is no
 * data and loading is not finished, it shows a shimmer placeholder instead.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.BalanceHeaderShimmer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.PrepaidBalanceHeader
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData

class AccountDetailsScreenKtSmsBalanceSection1(
    private val smsSectionData: SmsSectionUiData?,
    private val uiEventListener: UiEventListener,
    private val contentPadding: PaddingValues,
    private val isLoaded: Boolean
) {
    @Composable
    operator fun invoke() {
        // The elvis branch runs only when smsSectionData is null, because the let block otherwise
        // yields Unit; isLoaded then chooses between the shimmer and drawing nothing.
        smsSectionData?.let { smsSectionData ->
            PrepaidBalanceHeader(
                data = smsSectionData.header,
                values = contentPadding,
                ctaText = stringResource(R.string.view_details),
                onCtaClick = uiEventListener.onSmsBuyMore
            )
        } ?: if (!isLoaded) {
            BalanceHeaderShimmer()
        } else {

        }
    }
}
