/*
 * Constrains an element's top to one reference's top and its bottom to another's bottom, centered
 * horizontally in the parent.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChestAnchorLayoutConstraint(
    private val topLayout: ConstrainedLayoutReference,
    private val anchorLayout: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(topLayout.top)
        // The margin keeps the element's bottom edge 16dp above the anchor's bottom.
        scope.bottom.linkTo(anchorLayout.bottom, 16.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
