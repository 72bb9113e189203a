/*
 * Converts each slider value to the index of its first matching range entry, or -1 when none
 * matches.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.flow.FlowCollector

internal class SliderIndexCollector(
    private val downstream: FlowCollector<Float>,
    private val sliderItem: EasyPlanSliderItem,
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        val i = value.toInt()
        // Both sides truncate, so value 2.9 matches sliderData 2.0.
        val idx = sliderItem.rangeMap.indexOfFirst { it.sliderData.toInt() == i }
        downstream.emit(idx.toFloat())
    }
}
