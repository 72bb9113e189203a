/*
 * Builds text-change callbacks for recharge amount fields: one stores a MobileAmountInputData and
 * the other a plain String, and both follow the same rules. Each callback acts only when the
 * recharge type is Rechargetype.recharge; for any other type the input is ignored and the state
 * keeps its value. A zero or unparseable entry clears the field. Input of up to four characters is
 * accepted. Longer input is accepted only if it is no longer than the current text, so a fifth
 * digit is dropped.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.evnorex.robi_airtel_super_app.gen_utils.parseIntOrNull
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.toTextFieldValue
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.MobileAmountInputData
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype

fun handleAmountInputForMobileRecharge(rechargeType:  Rechargetype, amountState: MutableState<MobileAmountInputData>): (String)->Unit = { input ->
        if (rechargeType == Rechargetype.recharge) {
            // A null parse result counts as zero, so it lands in the clearing branch.
            val converted = input.parseIntOrNull() ?: 0
            when {
                converted == 0 -> {
                    amountState.value = MobileAmountInputData(TextFieldValue(""))
                }

                // The stored text is the parsed number turned back into a string, not the raw
                // input.
                input.length <= 4 -> {
                    amountState.value = MobileAmountInputData(
                        (input.parseIntOrNull() ?: 0).toString().toTextFieldValue()
                    )
                }

                // Example: with "1234" held, typing "12345" matches no branch and the state stays
                // "1234". An edit that does not lengthen an already longer value still passes
                // here.
                input.length <= amountState.value.amount.text.length -> {
                    amountState.value = MobileAmountInputData(
                        (input.parseIntOrNull() ?: 0).toString().toTextFieldValue()
                    )
                }
            }
        }
    }

fun handleAmountInputForFavoriteRecharge(rechargeType:  Rechargetype, amountState: MutableState<String>): (String)->Unit = { input ->
    if (rechargeType == Rechargetype.recharge) {
        val converted = input.parseIntOrNull() ?: 0
        when {
            converted == 0 -> {
                amountState.value = ""
            }

            input.length <= 4 -> {
                amountState.value = (input.parseIntOrNull() ?: 0).toString()
            }

            input.length <= amountState.value.length -> {
                amountState.value = (input.parseIntOrNull() ?: 0).toString()
            }
        }
    }
}
