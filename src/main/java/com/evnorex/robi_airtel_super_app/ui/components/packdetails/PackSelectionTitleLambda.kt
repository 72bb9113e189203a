package com.evnorex.robi_airtel_super_app.ui.components.packdetails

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
import com.valentinilk.shimmer.shimmer

// Loading placeholder shown while the pack list is not yet available.
internal val PackSelectionTitleLambda: @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier.shimmer()
            .height(20.dp)
            .width(200.dp)
            .background(menuTextColor(), RoundedCornerShape(5.dp))
    )
}
