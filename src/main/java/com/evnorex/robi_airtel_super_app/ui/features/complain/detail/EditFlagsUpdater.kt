/*
 * Sets three shared Boolean editing flags from a single callback argument, with the integer mode
 * fixed at construction deciding how. Mode 0 ignores the argument and turns title off while
 * turning message and name on. Mode 1 turns title off and then turns on either message or name,
 * depending on the argument. No path here sets message or name to false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.EditAction

// Shared flag updater; mode selects which callback behaviour applies.
class EditFlagsUpdater(
    private val titleEditing: MutableState<Boolean>,
    private val messageEditing: MutableState<Boolean>,
    private val nameEditing: MutableState<Boolean>,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                titleEditing.value = false
                messageEditing.value = true
                nameEditing.value = true
            }
            1 -> {
                titleEditing.value = false
                // Only the exact string "good" selects message; any other value, including null,
                // selects name.
                if (p1 == "good") messageEditing.value = true else nameEditing.value = true
            }
            else -> when (p1 as EditAction) {
                EditAction.TITLE -> titleEditing.value = true
                EditAction.MESSAGE -> messageEditing.value = true
                EditAction.NAME -> nameEditing.value = true
            }
        }
    }
}
