package com.evnorex.robi_airtel_super_app.ui.features.account_details.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Skeleton rows shaped like a pay-per-use item, used only by the preview below.
 */
private val innerCardContent : @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the left column take all leftover width, which keeps the small block
        // pinned to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            ShimmerBlock(height = 20, width = 120)
            Spacer(modifier = Modifier.height(4.dp))
            ShimmerBlock(height = 16, width = 180)
        }
        Spacer(modifier = Modifier.width(8.dp))
        ShimmerBlock(height = 20, width = 40)
    }
}

@Preview(showBackground = true, showSystemUi = true, name = "InnerCard (Shiny)")
@Composable
fun InnerCardPreview() {
    InnerCard(content = innerCardContent)
}
