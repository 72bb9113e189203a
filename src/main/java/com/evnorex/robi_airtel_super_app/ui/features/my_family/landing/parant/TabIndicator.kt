/*
 * Draws a rounded, outline-coloured highlight behind the tab at a fixed index, sized and moved to
 * that tab's position through TabRowDefaults.tabIndicatorOffset.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor

internal class TabIndicator(
    private val index: Int
) {
    @Composable
    operator fun invoke(tabPositionList: List<TabPosition>) {
        // The bounds check skips drawing when the index is past the end of the positions list, so
        // index 3 with three tabs draws nothing instead of throwing.
        if (index < tabPositionList.size) {
            Box(
                modifier = with(TabRowDefaults) {
                    // tabIndicatorOffset gives the box the chosen tab's width and x-offset, so
                    // fillMaxWidth then fills only that span.
                    Modifier.tabIndicatorOffset(
                        tabPositionList[index]
                    )
                }.fillMaxWidth()
                    .fillMaxHeight()
                    .background(
                        color = outlineColor(), shape = RoundedCornerShape(6.dp)
                    )
                    // Drawn behind the tab content
                    .zIndex(-1f)
            )
        }
    }
}
