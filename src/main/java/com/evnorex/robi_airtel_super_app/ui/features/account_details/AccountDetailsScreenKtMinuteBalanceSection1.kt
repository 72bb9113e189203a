/*
 * Draws only the balance header shimmer placeholder; it takes no data or state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.BalanceHeaderShimmer

class AccountDetailsScreenKtMinuteBalanceSection1 {
    @Composable
    operator fun invoke() {
        BalanceHeaderShimmer()
    }
}
