/*
 * Implements one zero-argument click action that serves two auto-pay configuration cases, chosen
 * by kind. The primary constructor is private, so only the two secondary constructors create
 * instances, and they set kind to 0 or 1. Kind 0 reads the selected settlement, dropdown entry,
 * typed input and payment method from Compose state, and navigates to the payment selection route
 * only when all of them are present. Kind 1 raises a state flag, calls a plain callback, or runs
 * the recharge action held in a state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSectionControl
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.AutoPayRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

// Shared click action; kind selects the behaviour and the fields hold the captured values.
class AutoPayConfigureActionLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
    val third: Any?,
    val fourth: Any?,
    val fifth: State<*>,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>
) : () -> Unit {

    /**
     * Builds kind 0. Third holds the settlement list, fourth the selected index and fifth the
     * index-to-dropdown map. FirstState and secondState hold the input text and payment method,
     * which are read when the click happens.
     */
    constructor(
        first: NavHostController,
        second: AutoPayItem,
        flag: Boolean,
        third: State<*>,
        fourth: State<*>,
        fifth: State<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) : this(0, first, second, flag, third, fourth, fifth, firstState, secondState)

    /**
     * Builds kind 1. The fourth argument is the fallback callback, and the fifth is a Boolean
     * state that this kind may set; it travels through the primary constructor's fifth slot.
     */
    constructor(
        first: String?,
        second: String?,
        third: PaymentOption?,
        flag: Boolean,
        fourth: Function0<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        fifth: MutableState<*>
    ) : this(1, first, second, flag, third, fourth, fifth, firstState, secondState)

    override fun invoke() {
        when (kind) {
            0 -> {
                val settlements = (third as State<*>).value as List<*>
                val indexState = fourth as State<*>
                // getOrNull turns an out-of-range index into null instead of throwing. With two
                // settlements and index 2, settlement is null and the click does nothing.
                val settlement = settlements.getOrNull((indexState.value as Number).toInt()) as Settlement?
                val dropdownItem =
                    (fifth.value as HashMap<Int, *>)[(indexState.value as Number).toInt()] as DropdownItem?
                if (settlement != null && dropdownItem != null) {
                    // Both values must contain non-whitespace text. An input of "  " or an empty
                    // payment method leaves the click with no effect.
                    if ((firstState.value as TextFieldValue).text.isNotBlank()) {
                        if ((secondState.value as String).isNotBlank()) {
                            val selectedInputValue = (firstState.value as TextFieldValue).text
                            val paymentMethod = secondState.value as String
                            (first as NavHostController).navigate(
                                AutoPayRoute.AutoPayPaymentSelectionRoute(
                                    settlement,
                                    dropdownItem,
                                    second as AutoPayItem,
                                    selectedInputValue,
                                    paymentMethod,
                                    flag
                                )
                            )
                        }
                    }
                }
            }
            else -> {
                // Equality also holds when both strings are null; that counts as a match and only
                // raises the firstState flag.
                if (first as String? == second as String?) {
                    (firstState as MutableState<Boolean>).value = true
                } else {
                    // A null option fails all three type checks, so it also takes this branch.
                    val option = third as PaymentOption?
                    if (option !is PaymentOption.Recharge && option !is PaymentOption.RechargeOnly
                        && option !is PaymentOption.BalanceRecharge
                    ) {
                        if (flag) {
                            (fifth as MutableState<Boolean>).value = true
                        } else {
                            (fourth as Function0<*>).invoke()
                        }
                    } else {
                        // If the state holds no control, or the control has no recharge action,
                        // nothing runs.
                        val control = secondState.value as RechargeSectionControl?
                        control?.rechargeAction?.invoke()
                    }
                }
            }
        }
    }
}
