/*
 * Shows only BalanceHeaderShimmer, without adding a modifier or any content of its own.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.BalanceHeaderShimmer

@Composable
private fun InternetBalanceShimmer() {
    BalanceHeaderShimmer()
}
