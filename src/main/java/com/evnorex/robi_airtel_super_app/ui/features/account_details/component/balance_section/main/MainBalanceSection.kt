/*
 * Renders the balance area of the account details screen, picking its content from the UI state it
 * receives. The caller's modifier goes on a column aligned to top and start, and the loading state
 * shows a shimmer placeholder there.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.header.BalanceHeaderShimmer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.AccountDetailsUiState

@Composable
fun <T : AccountDetailsUiState> MainBalanceSection(
    state: T,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // ComingSoon is matched by equality, without is, so it is a single object. Success is
        // checked with a star projection because its type argument cannot be tested at runtime.
        when (state) {
            is AccountDetailsUiState.Loading -> {
                BalanceHeaderShimmer()
            }

            AccountDetailsUiState.ComingSoon -> {
            }

            is AccountDetailsUiState.Success<*> -> {
            }

        }
    }
}
