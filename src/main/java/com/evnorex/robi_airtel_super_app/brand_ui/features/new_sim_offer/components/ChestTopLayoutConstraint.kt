/*
 * Spans an element from one reference's top to 20dp above another reference's bottom and centers
 * it horizontally in the parent, like the anchor constraint but with a 20dp margin instead of
 * 16dp.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChestTopLayoutConstraint(
    private val topLayout: ConstrainedLayoutReference,
    private val anchorLayout: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(topLayout.top)
        scope.bottom.linkTo(anchorLayout.bottom, 20.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
