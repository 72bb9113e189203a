package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen

import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel

/**
 * Callable input handler. mode 0 takes the shared-amount text, 1 voice text, 2 data text, and any
 * other value a selection Boolean. Input of the wrong type throws ClassCastException.
 */
class PackShareInputHandler(
    val viewmodel: PackShareViewmodel,
    val contact: Contact,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                viewmodel.updateSharedAmount(contact, input as String)
            }

            1 -> {
                // Voice logic
                val value = input as String
                val stateFlow = viewmodel.contactStates[contact.number]
                // Empty or non-numeric text counts as 0, but the raw text is still stored in
                // sharedVoiceStr.
                val newVoice = value.toIntOrNull() ?: 0

                // Add this contact's current share back to the owner's balance, unless it was
                // already returned when the contact entered the error state.
                var availableVoice = viewmodel.ownerPackState.value.remainingVoice
                // An error means this contact's share was already returned to the owner, so adding
                // it again would count it twice. For example, with remaining 100 and shared 30,
                // input 150 makes available 130 and result -20, so the owner gets 130. A later
                // input of 50 then gives 130 - 50 = 80.
                if (stateFlow?.value?.hasVoiceError != true) {
                    availableVoice += stateFlow?.value?.sharedVoice ?: 0
                }

                // Calculate what the pack balance *would* be if the new amount were subtracted.
                val remainingIfProcessed = availableVoice - newVoice

                val isExceeding: Boolean
                if (remainingIfProcessed < 0) {
                    // Return the previously shared amount to the owner's pack only once.
                    if (stateFlow?.value?.hasVoiceError != true) {
                        viewmodel.ownerPackState.value = viewmodel.ownerPackState.value.copy(
                            remainingVoice = availableVoice
                        )
                    }
                    isExceeding = true
                } else {
                    // Deduct the new amount from the owner's pack balance.
                    viewmodel.ownerPackState.value = viewmodel.ownerPackState.value.copy(
                        remainingVoice = remainingIfProcessed
                    )
                    isExceeding = false
                }

                // The owner's balance has already changed above, even when no state exists for
                // this number.
                if (stateFlow != null) {
                    val current = stateFlow.value
                    // On error the old shared amount is kept; the input text is always shown.
                    stateFlow.value = current.copy(
                        sharedVoice = if (isExceeding) current.sharedVoice else newVoice,
                        sharedVoiceStr = value,
                        hasVoiceError = isExceeding
                    )
                }
            }

            2 -> {
                // Data logic
                val value = input as String
                val newData = value.toIntOrNull() ?: 0
                val stateFlow = viewmodel.contactStates[contact.number]

                // Add this contact's current share back to the owner's balance, unless it was
                // already returned when the contact entered the error state.
                var availableData = viewmodel.ownerPackState.value.remainingData
                // Uses the same return-once rule as voice, applied to hasDataError.
                if (stateFlow?.value?.hasDataError != true) {
                    availableData += stateFlow?.value?.sharedData ?: 0
                }

                val remainingIfProcessed = availableData - newData

                val isExceeding: Boolean
                if (remainingIfProcessed < 0) {
                    if (stateFlow?.value?.hasDataError != true) {
                        viewmodel.ownerPackState.value = viewmodel.ownerPackState.value.copy(
                            remainingData = availableData
                        )
                    }
                    isExceeding = true
                } else {
                    viewmodel.ownerPackState.value = viewmodel.ownerPackState.value.copy(
                        remainingData = remainingIfProcessed
                    )
                    isExceeding = false
                }

                if (stateFlow != null) {
                    val current = stateFlow.value
                    stateFlow.value = current.copy(
                        sharedData = if (isExceeding) current.sharedData else newData,
                        sharedDataStr = value,
                        hasDataError = isExceeding
                    )
                }
            }

            else -> {
                // Selection is applied first, so updateSharedAmount reads the new value.
                val isSelected = input as Boolean
                val stateFlow = viewmodel.contactStates[contact.number]
                if (stateFlow != null) {
                    stateFlow.value = stateFlow.value.copy(isSelected = isSelected)
                    // Re-apply the current amount with the new selection state.
                    viewmodel.updateSharedAmount(contact, stateFlow.value.sharedAmount)
                }
            }
        }
    }
}
