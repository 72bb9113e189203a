/*
 * Supplies a fixed content lambda that draws an 18 by 100 dp rounded bar filled with
 * menuTextColor() and no text. Because it is typed as a ColumnScope extension, it can only be
 * invoked inside a Column-scoped content block.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.menuTextColor

object BuyingForCardInstance {
    // Content placed inside a TitledContainer
    val instance: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .height(18.dp)
                .width(100.dp)
                .background(menuTextColor(), RoundedCornerShape(5.dp))
        )
    }
}
