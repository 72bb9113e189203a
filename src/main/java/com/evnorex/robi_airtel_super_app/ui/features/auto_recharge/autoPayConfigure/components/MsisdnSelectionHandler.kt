package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RecentRechargeItem

/**
 * Handles the selection of a recent recharge item, updating the MSISDN and amount.
 *
 * This class is used as a click handler for recent recharge items, extracting the MSISDN
 * and amount from the selected item and updating the state accordingly.
 *
 * @property onMsisdnChanged Callback invoked with the selected MSISDN
 * @property onAmountChanged Callback invoked with the selected amount
 * @property dialogState State to control the dialog's visibility after selection
 */
@Suppress("unused")
private class MsisdnSelectionHandler(
    private val onMsisdnChanged: (String) -> Unit,
    private val onAmountChanged: (TextFieldValue) -> Unit,
    private val dialogState: MutableState<Boolean>
) : (RecentRechargeItem) -> Unit {
    /**
     * Treats a picked recent recharge as a prefill for both the number and the amount.
     */
    override fun invoke(item: RecentRechargeItem) {
        // A null MSISDN becomes an empty string and is still passed on, so the number field is
        // always overwritten.
        val phone = item.msisdn.orEmpty()
        onMsisdnChanged(phone)
        // When the item has no amount, the amount field keeps its previous value.
        item.amount?.toInt()?.let { amount ->
            onAmountChanged(TextFieldValue(amount.toString()))
        }
        // The dialog is closed only after both callbacks have run.
        dialogState.value = false
    }
}

/**
 * Handles a newly picked MSISDN: passes it to both callbacks and closes the dialog.
 */
@Suppress("unused")
private class NewMsisdnHandler(
    private val onMsisdnChanged: (String) -> Unit,
    private val onMsisdnPicked: (String) -> Unit,
    private val dialogState: MutableState<Boolean>
) : (String) -> Unit {
    /**
     * Calls onMsisdnChanged before onMsisdnPicked, then closes the dialog.
     */
    override fun invoke(newMsisdn: String) {
        onMsisdnChanged(newMsisdn)
        onMsisdnPicked(newMsisdn)
        dialogState.value = false
    }
}
