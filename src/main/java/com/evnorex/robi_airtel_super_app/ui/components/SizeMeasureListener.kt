/*
 * Serves as an onGloballyPositioned callback that converts a node's height to Dp with the given
 * density and writes it into a shared MutableState. kind selects the measurement.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class SizeMeasureListener(private val density: Density, state: MutableState<Dp>, private val kind: Int) : (LayoutCoordinates)->Unit {
    private val state: MutableState<Dp> = state

    override fun invoke(coordinates: LayoutCoordinates) {
        when(kind) {
            // kind 0 uses the bounds in root, which are clipped by ancestors, so a partly hidden
            // node reports less. For example, 300 visible px at density 2 gives 150 dp.
            0 ->  {
                val bounds = coordinates.boundsInRoot()

                state.value = with(density){(bounds.bottom - bounds.top).toDp()}
            }
            else ->  {
                // Every other kind uses the full, unclipped measured height.
                val height = coordinates.size.height

                state.value = with(density){(height.toDp())}
            }
        }
    }
}
