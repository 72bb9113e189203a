/*
 * Measures the layout's children through measurer.h using the incoming constraints, layout
 * direction and constraint set, then sizes this node to the returned width and height. It reads
 * two shared states during measuring, so Compose repeats the pass when either is written.
 * Placement is left to ChestBorderPlacement.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class ChestBorderMeasurePolicy(
    private val remeasureRequester: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val contentTracker: MutableState<Unit>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map is created for each pass and given to both measurer.h and
        // ChestBorderPlacement, so placement works from the same map as this measurement.
        val boxChestBoxOptionSize = mutableMapOf<Any, Measurable>()
        // Reading the state ties this measurement to remeasure requests
        remeasureRequester.value
        val size = measurer.h(
            constraints,
            this.layoutDirection,
            constraintSet,
            measurables,
            boxChestBoxOptionSize
        )
        // Reading the state ties this measurement to content changes
        contentTracker.value
        return layout(
            size.width,
            size.height,
            placementBlock = ChestBorderPlacement(
                measurer,
                measurables,
                boxChestBoxOptionSize
            )
        )
    }
}
