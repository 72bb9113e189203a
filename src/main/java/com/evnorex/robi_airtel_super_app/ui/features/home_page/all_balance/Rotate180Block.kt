/*
 * A graphics layer block that sets Z rotation to 180 degrees, turning content upside down. Both
 * variant branches apply the same rotation.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

import androidx.compose.ui.graphics.GraphicsLayerScope

private class Rotate180Block(
    private val variant: Int
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        when (variant) {
            0 -> layerScope.rotationZ = 180f
            else -> layerScope.rotationZ = 180f
        }
    }
}
