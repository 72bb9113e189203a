/*
 * Declares the composable for the failed point-gifting screen, which takes a
 * GiftPointFailedUIModel, along with a design preview filled with sample values.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.giftpoint

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun EliteGiftPointFailedScreen(modifier: Modifier = Modifier, model: GiftPointFailedUIModel) {
}

@Preview(showBackground = true)
@Composable
private fun EliteGiftPointFailedScreenPreview() {
    // Surface gives the preview a themed background, and every model value is sample data.
    Surface {
        EliteGiftPointFailedScreen(
            model = GiftPointFailedUIModel(
                title = "Point gifting failed",
                point = 1176,
                giftedTo = "+8801000000000"
            )
        )
    }
}
