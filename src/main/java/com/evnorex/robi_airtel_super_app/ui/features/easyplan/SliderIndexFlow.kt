package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each emitted slider value to the index of its range in [sliderItem], or -1 when none matches. */
internal class SliderIndexFlow(
    private val upstream: Flow<Number>,
    private val sliderItem: EasyPlanSliderItem,
) : Flow<Float> {
    /**
     * Each emission becomes a Float index: a match at position 3 emits 3.0, and no match emits
     * -1.0.
     */
    override suspend fun collect(collector: FlowCollector<Float>) =
        upstream.collect(SliderIndexCollector(collector, sliderItem))
}
