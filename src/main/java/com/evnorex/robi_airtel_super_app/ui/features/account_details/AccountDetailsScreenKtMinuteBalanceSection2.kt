/*
 * Its composable invoke emits no UI, so calling it adds nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.runtime.Composable

class AccountDetailsScreenKtMinuteBalanceSection2 {
    @Composable
    operator fun invoke() {
    }
}
