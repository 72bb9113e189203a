package com.evnorex.robi_airtel_super_app.ui.features.easyplan

/**
 * Slider values by configuration key.
 */
data class SliderUiData(
    val sliderMap: HashMap<String, Int> = hashMapOf()
)
