package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen

import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel

/**
 * Callable input handler. mode 0 takes the shared internet text, 1 voice text, 2 SMS text, and any
 * other value the unit Boolean (true for GB). Input of the wrong type throws ClassCastException.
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
                // SMS logic
                val value = input as String
                val newSms = value.toIntOrNull() ?: 0
                val stateFlow = viewmodel.contactStates[contact.number]

                // Add this contact's current share back to the owner's balance, unless it was
                // already returned when the contact entered the error state.
                var availableSms = viewmodel.ownerPackState.value.remainingSms
                // Uses the same return-once rule as voice, applied to hasSmsError.
                if (stateFlow?.value?.hasSmsError != true) {
                    availableSms += stateFlow?.value?.sharedSms ?: 0
                }

                val remainingIfProcessed = availableSms - newSms

                val isExceeding: Boolean
                if (remainingIfProcessed < 0) {
                    if (stateFlow?.value?.hasSmsError != true) {
                        viewmodel.ownerPackState.value = viewmodel.ownerPackState.value.copy(
                            remainingSms = availableSms
                        )
                    }
                    isExceeding = true
                } else {
                    viewmodel.ownerPackState.value = viewmodel.ownerPackState.value.copy(
                        remainingSms = remainingIfProcessed
                    )
                    isExceeding = false
                }

                if (stateFlow != null) {
                    val current = stateFlow.value
                    stateFlow.value = current.copy(
                        sharedSms = if (isExceeding) current.sharedSms else newSms,
                        sharedSmsStr = value,
                        hasSmsError = isExceeding
                    )
                }
            }

            else -> {
                // The unit (GB or MB) is applied first, so updateSharedAmount reads the new value.
                val isGb = input as Boolean
                val stateFlow = viewmodel.contactStates[contact.number]
                if (stateFlow != null) {
                    stateFlow.value = stateFlow.value.copy(isGb = isGb)
                    // Re-apply the current amount with the new unit.
                    viewmodel.updateSharedAmount(contact, stateFlow.value.sharedInternetStr)
                }
            }
        }
    }
}
