/*
 * Each call toggles a boolean state so that readers such as a measure policy are invalidated, and
 * sets constraintSet.d to true.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ChestBorderRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the value, for example false to true and back again, makes every call a real
        // change.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.d = true
    }
}
