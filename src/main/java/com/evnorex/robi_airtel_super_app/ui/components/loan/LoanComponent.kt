/*
 * Chooses which loan row to show from the pack price and the loan details. It remembers whether
 * the loan has been added to the price. Adding or removing calls the parent callback with the loan
 * value and flips that flag, which switches between the add row and the clean row.
 */
package com.evnorex.robi_airtel_super_app.ui.components.loan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage

@Composable
fun renderLoanComponent(
    modifier: Modifier = Modifier,
    loanDetails: LoanDetails,
    value: Float,
    addWithPackPrice: (Float) -> Unit,
    minusFromPackPrice: (Float) -> Unit,
    rounded:Boolean = true
) {
    // A missing stvAmount makes the threshold 0, so any non-negative pack price reaches it.
    val loanThreshold = loanDetails.stvAmount?.value ?:0F
    // Nothing is drawn when there is no outstanding loan or its value is exactly 0.
    val dueLoan = loanDetails.outstandingLoan ?:return
    if(dueLoan.value == 0F){
        return
    }
    // Whether the due loan is currently added to the pack price
    val hasLoan = remember { mutableStateOf(false) }
    logMessage("Pack Price $value", "Loan")
    logMessage("STV $loanThreshold", "Loan")
    logMessage("Loan $dueLoan", "Loan")
    // For example, with a threshold of 100, a pack price of 120 shows the add or remove row, while
    // 80 shows only the informational row.
    if (value >= loanThreshold) {
        if (hasLoan.value) {
            // The flag resets only after minusFromPackPrice has run, so the parent sees the
            // subtraction before the add row returns.
            renderCleanLoan(
                modifier = modifier,
                previewAbleAmount = dueLoan?.displayString ?: "",
                value = dueLoan?.value ?: 0F,
                rounded=rounded,
                removeLoan = { amount ->
                    minusFromPackPrice(amount)
                    hasLoan.value = false
                }
            )
        } else {
            AddDueLoanUI(
                modifier = modifier,
                previewAbleAmount = dueLoan?.displayString ?: "",
                amount = dueLoan?.value ?: 0F,
                roundBottom = rounded,
                adjustLoan = { amount ->
                    addWithPackPrice(amount)
                    hasLoan.value = true
                }
            )
        }
    } else {
        renderLoanAdjusted(
            modifier = modifier,
            previewAbleAmount = dueLoan?.displayString ?: "",
            value = dueLoan?.value ?: 0F,
            rounded=rounded
        )
    }


}
