/*
 * Shows a label directly followed by a total price string as one small text in the hint color.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

internal class RegularPackTotalPriceLambda(
    private val label: String,
) {
    @Composable
    operator fun invoke(totalPrice: String) {
        // No space is inserted: label "Total:" and price "50" give "Total:50", so any spacing must
        // come from the label.
        Text(
            text = "$label$totalPrice",
            color = hintColor(),
            style = MaterialTheme.typography.textXsMedium
        )
    }
}
