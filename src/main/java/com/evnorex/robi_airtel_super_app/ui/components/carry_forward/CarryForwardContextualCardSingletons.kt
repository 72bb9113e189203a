/*
 * Preview-only composable that stacks the carry-forward expiry card and the contextual card on the
 * brand primary background, using a sample offer that expires a fixed time from now.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carry_forward

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.CarryForwardData

@Preview(showBackground = true)
@Composable
fun CarryForwardContextualCardPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .background(color = primaryColor(), shape = RectangleShape)
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(space = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Expires 2 days 22 hrs 11 mins from now
        val validityTimeStampSec: Long = System.currentTimeMillis() / 1000 + 172800 + 79200 + 660
        CarryForwardExpiryCard(CarryForwardData("SAMPLE_OFFER_123", validityTimeStampSec), title = "Buy a carry forward pack")
        // The message is a fixed string that restates the offset used above, so changing one does
        // not update the other.
        CarryForwardContextualCard(
            message = "This pack will expire in 2 days 22 hrs 11 mins",
            buttonText = "Buy a carry forward pack"
        )
    }
}
