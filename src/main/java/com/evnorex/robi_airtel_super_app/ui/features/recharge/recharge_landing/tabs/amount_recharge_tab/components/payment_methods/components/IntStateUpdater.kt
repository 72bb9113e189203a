package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset

/**
 * Int-backed counterpart of [StateUpdater]; some variants return an offset
 * derived from [state] instead of writing to it.
 */
class IntStateUpdater(
    val state: MutableIntState,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Kinds 0, 2, 3 and 4 write and return Unit. Kind 1 and any unlisted kind only read the
        // state.
        when (kind) {
            0 -> state.intValue = (p1 as LayoutCoordinates).size.height
            // Shift up by half of the stored height.
            1 -> return IntOffset(0, -(state.intValue / 2))
            2 -> state.intValue = (p1 as LayoutCoordinates).size.width
            3 -> state.intValue = p1 as Int
            4 -> state.intValue = (p1 as LayoutCoordinates).size.height
            else -> return IntOffset(0, -(state.intValue / 2))
        }
        return Unit
    }
}
