/*
 * Renders a left-aligned heading in caption style and hint colour, with fixed vertical spacing
 * around it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.ui.components.captionTextStyle

@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacers add to the text's own vertical padding, giving 10 + 8 = 18dp above the text
        // and 8 + 8 = 16dp below it.
        Spacer(Modifier.height(10.dp))
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.captionTextStyle(),
            color = hintColor(),
        )
        Spacer(Modifier.height(8.dp))
    }
}
