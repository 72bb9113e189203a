/*
 * Pairs a slider's display label with a value of any type.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

data class SliderRange<T>(
    val displayText: String,
    val sliderData: T
)
