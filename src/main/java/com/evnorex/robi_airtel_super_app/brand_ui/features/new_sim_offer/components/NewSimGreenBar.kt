/*
 * Draws a horizontal bar from two side-by-side rectangles in a 2:1 width ratio, using one colour
 * pair when enabled is true and another pair when it is false.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun NewSimGreenBar(
    modifier: Modifier,
    enabled: Boolean
){
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weights 2f and 1f split the Row's width, so this segment takes two thirds; for example,
        // 300 px becomes 200 px here and 100 px for the second segment.
        Spacer(modifier = Modifier
            .weight(2f)
            .fillMaxHeight(1f)
            .background(if(enabled) Color(0xFF0EC056) else Color(0xFF202939), shape = RectangleShape)
        )
        // Both segments take their height from the Row, so the caller's modifier must set a height
        // for the bar to show.
        Spacer(modifier = Modifier
            .weight(1f)
            .fillMaxHeight(1f)
            .background(if(enabled) Color(0xFF1C9031) else Color(0xFF0D121C), shape = RectangleShape)
        )
    }
}
