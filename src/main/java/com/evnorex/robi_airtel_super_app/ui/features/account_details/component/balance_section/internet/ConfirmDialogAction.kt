/*
 * Applies the user's confirmation of a pending pack dialog kept in a shared state holder. The
 * index picks which dialog type is expected, and the matching listener callback gets that dialog's
 * pack and toggle value. The state is then reset to the matching Hidden value. If the state holds
 * any other value, the as? cast gives null and nothing happens.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet

import androidx.compose.runtime.MutableState

import com.evnorex.robi_airtel_super_app.ui.features.account_details.UiEventListener
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.minute.MinutePackConfirmation

/**
 * Confirms the pending pack dialog: forwards the choice to the listener and hides the dialog.
 */
class ConfirmDialogAction(
    private val state: MutableState<Any?>,
    private val listener: UiEventListener,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Indices 0 and 1 cover internet dialogs and 2 covers the minute use-pack dialog. Any
        // other index, negatives included, falls to the minute auto-renew case.
        when (caseIndex) {
            0 -> (state.value as? InternetPackConfirmation.UsePackDialog)?.let {
                listener.onDataPackUseToggle(it.pack, it.isEnabled)
                // The reset runs only after the callback, inside let, so a state of the wrong type
                // is left untouched.
                state.value = InternetPackConfirmation.Hidden
            }
            1 -> (state.value as? InternetPackConfirmation.AutoRenewDialog)?.let {
                listener.onDataPackRenewToggle(it.pack, it.isEnabled)
                state.value = InternetPackConfirmation.Hidden
            }
            2 -> (state.value as? MinutePackConfirmation.UsePackDialog)?.let {
                listener.onMinutePackUseToggle(it.pack, it.isEnabled)
                state.value = MinutePackConfirmation.Hidden
            }
            else -> (state.value as? MinutePackConfirmation.AutoRenewDialog)?.let {
                listener.onMinutePackRenewToggle(it.pack, it.isEnabled)
                state.value = MinutePackConfirmation.Hidden
            }
        }
    }
}
