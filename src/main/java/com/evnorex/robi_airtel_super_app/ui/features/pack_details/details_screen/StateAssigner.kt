/*
 * Writes a callback value into a Compose state, cast by kind: kinds 0 to 4 and 6 expect a Boolean,
 * and every other kind expects a RechargeSectionControl; a value of the wrong type throws
 * ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSectionControl

class StateAssigner(val state: MutableState<*>, val kind: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0, 1, 2, 3, 4, 6 -> {
                @Suppress("UNCHECKED_CAST")
                val m = state as MutableState<Boolean>
                m.value = value as Boolean
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val m = state as MutableState<RechargeSectionControl>
                m.value = value as RechargeSectionControl
            }
        }
    }
}
