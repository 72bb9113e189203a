/*
 * Converts one measured dimension of a laid-out element from pixels to Dp with the given Density
 * and writes it into a shared MutableState, so any composable reading that state recomposes with
 * the new size. As a function object over LayoutCoordinates, it can serve as a layout callback;
 * each call overwrites the previous value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class DpSizeUpdater(
    private val density: Density,
    private val dpState: MutableState<Dp>,
    private val axis: Int
) : Function1<LayoutCoordinates, Unit> {
    // Axes 0 and 1 store the measured height, the others the width
    override fun invoke(coords: LayoutCoordinates) {
        when (axis) {
            0 -> {
                val px = coords.size.height
                // toDp divides pixels by the density, so 300 px at density 2.0 stores 150.dp.
                dpState.value = with(density) { px.toDp() }
            }
            1 -> {
                val px = coords.size.height
                dpState.value = with(density) { px.toDp() }
            }
            2 -> {
                val px = coords.size.width
                dpState.value = with(density) { px.toDp() }
            }
            else -> {
                coords.size
                val px = coords.size.width
                dpState.value = with(density) { px.toDp() }
            }
        }
    }
}
