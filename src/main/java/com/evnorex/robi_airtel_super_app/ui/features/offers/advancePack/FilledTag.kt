/*
 * Draws a short label as small white text on a red badge with 4dp rounded corners.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R

/** The offer's tag on a filled rounded badge (the advance pack's corner label). */
@Composable
fun FilledTag(modifier: Modifier = Modifier, text: String) {
    // The background comes before the padding in the chain, so the red fills the padded area
    // around the text, not only the text itself.
    Text(
        text = text,
        color = Color.White,
        style = MaterialTheme.typography.labelSmall,
        modifier = modifier
            .background(colorResource(R.color.robi_red), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
