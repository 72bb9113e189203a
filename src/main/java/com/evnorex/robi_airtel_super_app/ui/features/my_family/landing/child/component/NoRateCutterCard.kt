/*
 * Shows a full-width card with rounded corners whose only content is a centered message saying
 * rate-cutting services are not available. It takes no parameters and raises no events, so a
 * caller only has to place it where that state applies. The container colour comes from
 * primaryColor() and the text colour from textColor(), and both are read each time the card
 * composes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/** Card shell for "no Rate Cutter package" state. */
@Composable
fun NoRateCutterCard() {
    // The card spans the parent's width and is only as tall as its padded text, so a long or
    // wrapped message makes it taller rather than clipping.
    Card(
        modifier = Modifier
            // Light theme gets a faint grey shadow, dark theme none
            .shadow(
                color = pickByTheme(Color(0x1AB4B4B4), Color.Transparent)
            )
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = primaryColor()
        )
    ) {
        // Padding comes after fillMaxWidth, so the text area is the card width minus 24dp on each
        // side; centre alignment keeps every wrapped line centred inside that area.
        Text(
            text = stringResource(R.string.adv_rate_cutting_services_are_not_currently_available),
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            color = textColor(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
