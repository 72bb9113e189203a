package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * State-driven animation block, selected by [mode]:
 * 0 and 1 give a quarter of the (optionally negated) size, 2 a vertical [IntOffset],
 * 3 sets the layer's translationY and any other mode its alpha.
 */
internal class RewardAnimationBlock(
    private val valueState: State<*>,
    private val mode: Int,
) : (Any) -> Any {
    /**
     * Argument and state types are cast by mode, so a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any): Any = when (mode) {
        0 -> {
            // Integer division truncates toward zero, e.g. 10 / 4 = 2 and -10 / 4 = -2.
            val size = p1 as Int
            (if (valueState.value as Boolean) -size else size) / 4
        }
        1 -> {
            val size = p1 as Int
            (if (valueState.value as Boolean) -size else size) / 4
        }
        2 -> {
            p1 as Density
            // Fractional values are truncated toward zero, e.g. 12.8 becomes 12 px.
            IntOffset(0, (valueState.value as Number).toFloat().toInt())
        }
        3 -> {
            (p1 as GraphicsLayerScope).translationY = (valueState.value as Number).toFloat()
            // The layer is changed in place, so there is nothing to return.
            Unit
        }
        else -> {
            (p1 as GraphicsLayerScope).alpha = (valueState.value as Number).toFloat()
            Unit
        }
    }
}
