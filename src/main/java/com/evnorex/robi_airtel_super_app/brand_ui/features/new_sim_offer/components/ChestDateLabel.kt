/*
 * Renders a chest's date string as centered bordered text on a 4dp-rounded background: grey with
 * unspecified text color when the chest is LOCKED, and red with white text in every other state.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.BorderedText
import com.evnorex.robi_airtel_super_app.ui.theme.textXsSemiBold

@Composable
fun DateLabel(
    date: String,
    state: ChestState,
    modifier: Modifier = Modifier,
) {
    BorderedText(
        text = date,
        modifier = modifier.background(
            when (state) {
                ChestState.LOCKED -> Color(0xFFD5D5D5)
                else -> colorResource(R.color.robi_red)
            },
            RoundedCornerShape(4.dp)
        ),
        color =
            when (state) {
                // Color.Unspecified leaves the locked text color to BorderedText or the style
                // instead of forcing one here.
                ChestState.LOCKED -> Color.Unspecified
                else -> Color.White
            },
        style = MaterialTheme.typography.textXsSemiBold,
        textAlign = TextAlign.Center,
    )
}
