/*
 * Turns a MutableState into an (Any?) -> Unit setter whose behaviour depends on an integer type.
 * Types 3 and 5 store a RechargeSectionControl, and type 6 validates phone input. Every other type
 * assigns the argument unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSectionControl

class StateSetterAction<T > (val state: MutableState<T>, val type: Int) : (Any
?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?) {
        when (type) {
            3, 5 -> {
                val control = it as RechargeSectionControl
                state.value = control as T
            }

            6 -> {
                val newValue = it as String
                val prevValue = state.value as String

                // Typing one more character keeps the raw text, for example going from
                // "0171234567" to "01712345678". Pasting or editing a value of 11 or more
                // characters runs it through normalizeBdPhone first.
                val isAppending = newValue.startsWith(prevValue) && newValue.length == prevValue.length + 1

                val normalized = if (newValue.length >= 11 && !isAppending) {
                    newValue.normalizeBdPhone()
                } else newValue

                // The value is stored only when it is empty or is 1 to 11 digits. A 12th typed
                // digit is rejected and the state keeps its previous value.
                if (normalized.isEmpty() || (0
                        ..11).contains(normalized.length) && normalized.matches("[0-9]+".toRegex())
                ) {
                    state.value = normalized as T
                }
            }

            else -> {
                state.value = it as T
            }
        }
    }
}
