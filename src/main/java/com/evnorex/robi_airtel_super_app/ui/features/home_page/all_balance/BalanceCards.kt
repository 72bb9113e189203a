/*
 * Models the balance card choice as a closed set: no card, a carry-forward alert, or loan details.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceAlert
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails

/**
 * Sealed, so a when over these cases can be exhaustive without an else branch.
 */
sealed class BalanceCards {
    object NoCards : BalanceCards()
    data class CarryForward(val alert: BalanceAlert) : BalanceCards()
    data class LoanCard(val loanDetails: LoanDetails) : BalanceCards()
}
