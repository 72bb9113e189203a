/*
 * Handles a slider move by setting the new value on the view model at once and handing the
 * analytics tracking of the drag to the debouncer. If the view model is null, no value is set and
 * the tracking still runs with a null range.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.component

import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.Debouncer
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSliderItem
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.SliderRange

internal class SliderChangeHandler(
    private val easyPlanViewModel: EasyPlanViewModel?,
    private val fromRecommendation: Boolean,
    private val debouncer: Debouncer,
    private val analyticsManager: AnalyticsManager
) : (EasyPlanSliderItem, Float) -> Unit {
    override fun invoke(sliderData: EasyPlanSliderItem, newValue: Float) {
        // The fetch flag simply mirrors fromRecommendation, and the returned range is captured so
        // that the delayed tracking call reports the range from this move.
        val slider: SliderRange<Int>? = easyPlanViewModel?.setSliderValue(
            sliderData = sliderData,
            value = newValue,
            triggerFetchApi = fromRecommendation
        )
        // The tracking call is handed to the debouncer with a 300 ms window.
        debouncer.debounce(
            action = {
                trackSliderDrag(analyticsManager, sliderData, slider)
            },
            milliseconds = 300L
        )
    }
}
