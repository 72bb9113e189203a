/*
 * Renders the internet loan items through the shared internet/minute section and hands item clicks
 * to a handler bound to the title and selectedState.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component.InternetMinuteLoanSection
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse

@Composable
internal fun BoxScope.InternetSectionContent(
    loanResponse: LoanResponse?,
    title: String,
    selectedState: MutableState<BottomSheetModel?>
) {
    val items = loanResponse!!.internet!!.items!!
    val actionHandler =
        remember(title) { LoanSheetActionHandler(title, selectedState, 1) }
    InternetMinuteLoanSection(items, onItemClick = actionHandler)
}
