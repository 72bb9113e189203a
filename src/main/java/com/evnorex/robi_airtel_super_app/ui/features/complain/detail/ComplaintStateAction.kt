/*
 * Runs one fixed action on a single shared MutableState, chosen by the integer code given at
 * construction, and repeats that action on every invoke. Most codes write a constant true, false
 * or null. Others toggle the value or delegate to setFlag or setFlagState. A few read the value
 * and return a result instead of Unit; these cast state.value, so the state must hold the expected
 * type.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.detail

import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.domain.isValidDisplayName
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.setFlag
import com.evnorex.robi_airtel_super_app.ui.features.discover.namaz.setFlagState
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSectionData

// Shared state action; action selects which update or lookup is performed on state.
class ComplaintStateAction(
    private val state: MutableState<Any?>, private val action: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (action) {
            6 -> {
                // Only a false value becomes true; true and null are left unchanged.
                if (state.value == false) state.value = true
            }
            5 -> state.value = false
            14 -> state.value = true
            25 -> state.value = true
            11 -> state.value = null
            20 -> state.value = null
            // This is a non-null cast, so a null or non-String state throws here.
            23 -> return isValidDisplayName(state.value as String)
            19 -> state.value = null
            12 -> {
                // A null state returns null; otherwise withItems receives only items whose
                // config.showInDetail is exactly true, so both null and false drop an item.
                val data = state.value as EasyPlanSectionData?
                return data?.withItems(
                    data.items.filter { it.config.showInDetail == true }
                )
            }
            // Toggle: false becomes true, while true and null both become false.
            7 -> state.value = state.value == false
            24 -> state.value = false
            21 -> state.value = false
            27 -> state.value = true
            0 -> state.value = false
            17, 18 -> state.value = false
            2 -> state.value = false
            1 -> state.value = false
            16, 13 -> state.value = false
            8 -> state.setFlag(false)
            3, 4, 22 -> state.value = false
            10, 9 -> state.setFlagState(false)
            // Falls back to an empty string when the state holds null.
            26 -> return (state.value as String?) ?: ""
            28 -> state.value = false
            15 -> state.value = false

            else -> state.value = true
        }
        // Codes that only update the state return Unit.
        return Unit
    }
}
