/*
 * Chooses the main balance header by the runtime type of the section data. Postpaid data goes to
 * PostpaidBalanceHeader, prepaid data goes to PrepaidBalanceHeader with a recharge action, and
 * null data shows a shimmer unless shimmers are turned off.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.BalanceHeaderShimmer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.PostpaidBalanceHeader
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.PrepaidBalanceHeader
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PostpaidMainBalanceSectionUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PrepaidMainBalanceSectionUiData

@Composable
internal fun MainBalanceSectionBody(
    balanceSection: MainBalanceSectionUiData?,
    hideShimmer: Boolean,
    eventListener: UiEventListener
) {
    when (balanceSection) {
        is PostpaidMainBalanceSectionUiData -> PostpaidBalanceHeader(balanceSection.header)
        is PrepaidMainBalanceSectionUiData -> PrepaidBalanceHeader(
            data = balanceSection.header,
            values = PaddingValues(end = 16.dp),
            ctaText = stringResource(R.string.recharge),
            onCtaClick = eventListener.mainBalanceRecharge
        )

        // Null data with hideShimmer false shows the shimmer. Null data with hideShimmer true
        // leaves the slot empty.
        null -> {
            if (hideShimmer.not())
                BalanceHeaderShimmer()
        }
    }
}
