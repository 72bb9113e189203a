/*
 * Draws one spinner label centred in a box that fills the space its parent gives it. A selected
 * label uses the bold medium style in onPrimaryColor, and any other label the regular medium style
 * in textColor. copy overrides only the colour, so each style keeps its own size and weight.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdRegular

@Composable
fun SpinnerItemContent(label: String, selected: Boolean) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            style = if(selected) MaterialTheme.typography.textMdBold.copy(
                color = onPrimaryColor()
            ) else MaterialTheme.typography.textMdRegular.copy(
                color = textColor()
            )
        )
    }
}
