package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import androidx.compose.runtime.Stable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig

/**
 * One slider row; rangeMap pairs each slider point with its label.
 */
@Stable
data class EasyPlanSliderItem(
    val title: String,
    val rangeMap: List<SliderRange<Int>>,
    val config: EasyPlanConfig.Configuration
)
