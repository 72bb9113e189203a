package com.evnorex.robi_airtel_super_app.ui.features.easyplan

/**
 * Untyped map; readers cast entries back to their actual types.
 */
data class SliderUiData(
    val sliderMap: HashMap<Any, Any> = hashMapOf()
)
