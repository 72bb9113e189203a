/*
 * Gives the same placement as the target constraint but with a 6dp gap: the element's bottom sits
 * 6dp above the target's bottom, centered horizontally, with its top unconstrained.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChestTargetLayoutSpacedConstraint(
    private val targetLayout: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(targetLayout.bottom, 6.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
