package com.evnorex.robi_airtel_super_app.ui.features.super_sunday

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// Shifts the label left by its width near the end of the track so it stays inside it.
class TrackerOffsetLambda(
    val index: Int,
    val trackWidth: Float,
    val count: Int,
    val itemWidth: MutableIntState
) : (Density) -> IntOffset {
    /**
     * The value is the fill's end position. At 0 the x offset is 0. At count - 1 or more, the
     * label's right edge sits at the fill's end. Otherwise the label is centred on it.
     */
    override fun invoke(density: Density): IntOffset {
        return IntOffset(
            x = if (index == 0) {
                trackWidth.toInt()
            } else if (index >= count - 1) {
                trackWidth.toInt() - (itemWidth.intValue)
            } else {
                trackWidth.toInt() - (itemWidth.intValue / 2)
            },
            y = 0
        )
    }

}
