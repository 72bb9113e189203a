/*
 * Provides two input callbacks for the recharge form, both writing to shared mutable states. One
 * filters typed phone numbers. The other fills the number and amount from a recent recharge entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RecentRechargeItem
import com.evnorex.robi_airtel_super_app.gen_utils.extractPhoneNumber
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype

private fun MsisdnChangeLambda(
    rechargeMsisdn: MutableState<String>,
    inputData: MutableState<MobileAmountInputData?>,
    rechargeType: Rechargetype
): (String) -> Unit {
    // Only the recharge type reacts. For other types, typed text is ignored.
    return { number ->
        if (rechargeType == Rechargetype.recharge) {
            // Check if this is a proper continuation (adding to end) or something else
            val isContinuation =
                number.startsWith(rechargeMsisdn.value) && number.length == rechargeMsisdn.value.length + 1

            // Ignore one more appended character once the number is longer than 11 characters
            if (number.length <= 11 || !isContinuation) {
                // An accepted change also clears the amount data. Example: an 11-character value
                // grows to 12 by one appended character, so the length is greater than 11 and it
                // is a continuation, and the change is dropped. A pasted or edited 12-character
                // value is not a continuation and is accepted.
                inputData.value = null
                rechargeMsisdn.value = number.extractPhoneNumber()
            }
        }
    }
}

private fun RecentRechargeSelectLambda(
    rechargeMsisdnInternal: MutableState<String>,
    inputData: MutableState<MobileAmountInputData?>,
    internalMsisdnUpdate: MutableState<Boolean>
): (RecentRechargeItem) -> Unit {
    // A null msisdn becomes an empty string, so the number field is always overwritten.
    return { selectedItem ->
        rechargeMsisdnInternal.value = selectedItem.msisdn ?: ""
        // A null amount leaves the existing amount data unchanged even though the number was
        // replaced.
        selectedItem.amount?.toInt()?.let {
            MobileAmountInputData(
                amount = TextFieldValue(it.toString())
            )
        }?.let {
            inputData.value = it
        }
        internalMsisdnUpdate.value = false
    }
}
