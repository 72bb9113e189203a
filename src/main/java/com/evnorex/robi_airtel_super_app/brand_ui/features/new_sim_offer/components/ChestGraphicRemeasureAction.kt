/*
 * Requests a fresh measurement by flipping a boolean state that a measure policy reads, and also
 * sets d on the constraint set.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

private class ChestGraphicRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Toggling makes each call produce a value different from the last one, so every call
        // counts as a change.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.d = true
    }
}
