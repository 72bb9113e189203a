/*
 * Defines a suspend action that overwrites the amount field with the current breakdown amount plus
 * the value from the loan helper's getFullLoan(), with the cursor placed at the end of the new
 * text. The picker card binds it to a user-action consumer when the extra-info content is clicked.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.RechargeLoanVMLogic
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.MobileAmountInputData

// Raises the entered amount by the minimum recharge amount.
internal class AmountAdjustAction(
    private val viewModel: AmountRechargeViewModel,
    private val amountState: MutableState<MobileAmountInputData>,
    private val currentAmount: State<Int?>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The cast throws ClassCastException if deferredHelper holds any other type.
        val minAmount = (viewModel.deferredHelper.value as RechargeLoanVMLogic).getFullLoan()
        // A null current amount gives empty text, not minAmount alone; 50 plus 20 gives "70".
        val amount = currentAmount.value?.plus(minAmount)?.toString() ?: ""

        amountState.value = MobileAmountInputData(amount.toTextFieldValue(), false)
    }
}
