/*
 * Converts a laid-out element's pixel height to dp and stores it, truncated by toInt, in a mutable
 * int state; for example, 301 px at density 2 gives 150.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

class LoanSizeTracker(
    private val sizeState: MutableIntState,
    private val density: Density,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        sizeState.intValue = density.run { coordinates.size.height.toDp().value.toInt() }
    }
}
