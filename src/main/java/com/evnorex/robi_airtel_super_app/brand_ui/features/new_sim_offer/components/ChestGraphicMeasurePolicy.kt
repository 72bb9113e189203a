/*
 * Measures and places a constraint layout's children through a Measurer2. The measurer first
 * computes the layout size from the incoming constraints, the layout direction and the constraint
 * set, and fills a map of placeables. The placement block then lays out the children from that
 * same map. Reading the two states during measure subscribes this pass to them, so a write to
 * either one, such as the toggle in ChestGraphicRemeasureAction, schedules a new measurement.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class ChestGraphicMeasurePolicy(
    val remeasureRequesterState: MutableState<Any?>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val contentTracker: MutableState<Any?>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new insertion-ordered map is made for each pass; performMeasure fills it and
        // performLayout reads it, so both steps must see the same instance.
        val placeables: MutableMap<Measurable, Placeable> = linkedMapOf()
        remeasureRequesterState.value // read only to trigger remeasurement
        val layoutWidth: Int
        val layoutHeight: Int
        val layoutDirection = layoutDirection
        measurer.run {
            val size = performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
            )
            layoutWidth = size.width
            layoutHeight = size.height
        }
        contentTracker.value // read only to trigger remeasurement
        // The reported size is exactly what the measurer computed, and placement runs later,
        // inside the layout block.
        return layout(layoutWidth, layoutHeight) {
            measurer.run {
                performLayout(measurables, placeables)
            }
        }
    }
}
