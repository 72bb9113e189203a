/*
 * Wraps the balance-to-UI conversion in a callable object that passes the prepaid-check flag
 * through with the response.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalance
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.toMainBalance

/**
 * Maps balance API response to UI model.
 */
private class AvailableBalanceMapper {
    operator fun invoke(balanceResponse: BalanceResponse?, isPrepaidCheckSuccessful: Boolean): MainBalance? {
        // A null response yields null through the safe call, and the conversion never runs.
        return balanceResponse?.toMainBalance(isPrepaidCheckSuccessful)
    }
}
