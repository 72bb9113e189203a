/*
 * Wraps the main balance section as a lazy list item: it keeps the section data, loan rate,
 * listener and roaming flag, and on invoke renders MainBalanceSection with fixed padding.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceSectionUiData

private class MainBalanceItemContent(
    private val mainBalance: MainBalanceSectionUiData,
    private val rate: LoanDetails,
    private val eventListener: UiEventListener,
    private val roamingStatus: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // modifier is passed as null; the padding is 20 dp on top and 12 dp on the sides and
        // bottom, so the item has more space above than below.
        MainBalanceSection(
            data = mainBalance,
            rate = rate,
            eventListener = eventListener,
            modifier = null,
            contentPadding = PaddingValues(
                start = 12.dp,
                end = 12.dp,
                top = 20.dp,
                bottom = 12.dp
            ),
            roamingStatus = roamingStatus
        )
    }
}
