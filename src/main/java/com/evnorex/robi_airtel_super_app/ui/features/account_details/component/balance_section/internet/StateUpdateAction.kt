/*
 * Runs one of several fixed writes or reads on a single untyped state holder, picked by the index
 * given at construction. Each index must be paired with a holder of the matching type, because
 * most branches cast state.value and a mismatch throws. Write branches return Unit, and read
 * branches return a Boolean, Float, list or nullable Boolean. Any index outside 0 to 28 falls to
 * the else branch, which stores false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet

import androidx.compose.runtime.MutableState

import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPaySettlementResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.minute.MinutePackConfirmation
import com.evnorex.robi_airtel_super_app.ui.features.bottom_sheet.BottomSheetStateHandler
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplainDetailUiModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag

/**
 * Shared action on a single state holder; the index selects which update or read is performed.
 */
class StateUpdateAction(
    private val state: MutableState<Any?>,
    private val caseIndex: Int,
) : () -> Any? {
    @Suppress("NestedBlockDepth", "UNCHECKED_CAST")
    override fun invoke(): Any? = when (caseIndex) {
        0 -> { state.value = InternetPackConfirmation.Hidden }
        1 -> { state.value = InternetPackConfirmation.Hidden }
        2 -> { state.value = InternetPackConfirmation.Hidden }
        // Gives the toggle value of whichever minute dialog is open. For Hidden or any other value
        // it gives false.
        3 -> when (state.value) {
            is MinutePackConfirmation.UsePackDialog -> (state.value as MinutePackConfirmation.UsePackDialog).isEnabled
            is MinutePackConfirmation.AutoRenewDialog -> (state.value as MinutePackConfirmation.AutoRenewDialog).isEnabled
            else -> false
        }
        4 -> { state.value = MinutePackConfirmation.Hidden }
        5 -> { state.value = MinutePackConfirmation.Hidden }
        6 -> { state.value = MinutePackConfirmation.Hidden }
        7 -> { state.value = MinutePackConfirmation.Hidden }
        // The state must hold a non-null Boolean, since a null value makes the cast throw.
        8 -> if (state.value as Boolean) -90f else 90f
        // Flips the flag and has the same non-null Boolean requirement as index 8.
        9 -> { state.value = !(state.value as Boolean) }
        10 -> { state.value = null }
        11 -> { state.value = null }
        // A null response or null items list gives an empty list, and null entries are dropped.
        // The result is therefore never null and never contains nulls.
        12 -> (state.value as AutoPaySettlementResponse?)?.items?.filterNotNull().orEmpty()
        13 -> (state.value as AutoPaySettlementResponse?)?.denoAmount?.filterNotNull().orEmpty()
        14 -> { state.value = false }
        15 -> { state.value = false }
        16 -> { state.value = false }
        17 -> { state.value = false }
        18 -> { state.value = true }
        19 -> { state.value = true }
        20 -> { state.value = false }
        21 -> { state.value = false }
        // Indices 22 to 27 all dismiss the sheet the same way, keeping its last shown id.
        22 -> (state.value as BottomSheetStateHandler).dismissBottomSheet(clearLastShownId = false)
        23 -> (state.value as BottomSheetStateHandler).dismissBottomSheet(clearLastShownId = false)
        24 -> (state.value as BottomSheetStateHandler).dismissBottomSheet(clearLastShownId = false)
        25 -> (state.value as BottomSheetStateHandler).dismissBottomSheet(clearLastShownId = false)
        26 -> (state.value as BottomSheetStateHandler).dismissBottomSheet(clearLastShownId = false)
        27 -> (state.value as BottomSheetStateHandler).dismissBottomSheet(clearLastShownId = false)
        // Gives null when the model is null. Otherwise it is true only when
        // isFeedbackSheetOpenable is exactly true and the status is COMPLETED, so a null flag
        // counts as false.
        28 -> (state.value as ComplainDetailUiModel?)?.let {
            it.isFeedbackSheetOpenable == true &&
                (it.currentStatusTag == StatusTag.COMPLETED)
        }

        else -> { state.value = false }
    }
}
