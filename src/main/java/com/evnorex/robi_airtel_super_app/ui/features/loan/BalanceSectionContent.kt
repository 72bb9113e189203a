/*
 * Renders the balance loan items and passes item clicks to a LoanSheetActionHandler built from the
 * title, selectedState and 0.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.evnorex.robi_airtel_super_app.brand_ui.features.jhotpotloan.component.BalanceLoanSection
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse

@Composable
internal fun BoxScope.BalanceSectionContent(
    loanResponse: LoanResponse?,
    title: String,
    selectedState: MutableState<BottomSheetModel?>
) {
    // LoanProfileItem composes this only after it checks that the balance items are non-null and
    // non-empty. If any of them is null here, these assertions throw.
    val items = loanResponse!!.balance!!.items!!
    val actionHandler =
        remember(title) { LoanSheetActionHandler(title, selectedState, 0) }
    BalanceLoanSection(items, onItemClick = actionHandler)
}
