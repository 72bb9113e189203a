/*
 * Works as an onGloballyPositioned-style callback that turns a layout's measured pixel height into
 * whole dp and writes it to a shared MutableIntState. Both branches of kind run the same
 * conversion.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.ui.unit.Density

class WidthStateUpdater(
    val density: Density,
    val widthState: androidx.compose.runtime.MutableIntState,
    private val kind: Int
) : ((androidx.compose.ui.layout.LayoutCoordinates) -> Unit) {
    override fun invoke(coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
        when (kind) {
            0 -> {
                val size = coordinates.size
                density.let {
                    // Stores the measured height, converted to dp
                    widthState.intValue = with(it) { size.height.toDp().value.toInt() }
                }
            }
            else -> {
                val size = coordinates.size
                density.let {
                    // For example, 301 px at density 2.5 is 120.4 dp, and toInt truncates it to
                    // 120.
                    widthState.intValue = with(it) { size.height.toDp().value.toInt() }
                }
            }
        }
    }
}
