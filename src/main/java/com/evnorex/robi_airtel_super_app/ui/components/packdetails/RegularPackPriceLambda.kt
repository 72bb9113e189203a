/*
 * Shows a fixed prefix followed by a regular price as small text, placed as the content of
 * CustomStrikeThroughOverlay with a transparent color.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.CustomStrikeThroughOverlay
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium

internal class RegularPackPriceLambda(
    private val prefix: String,
) {
    @Composable
    operator fun invoke(regularPrice: String) {
        CustomStrikeThroughOverlay(Color.Transparent) {
            // Prefix and price are joined with no separator, so a prefix of "Tk " and a price of
            // "99" show "Tk 99".
            Text(
                text = prefix + regularPrice,
                color = rowColor(),
                style = MaterialTheme.typography.textXsMedium
            )
        }
    }
}
