/*
 * Combines the look of the no-service card with a request action. It uses the same shadowed card
 * with rounded corners and the same centred message, and adds a PrimaryCta below that forwards
 * clicks to onRequestClick. The parent owns the click handling and the card keeps no state. Unlike
 * PackRequestBox, the button here gets no fixed height, and the message uses textColor() rather
 * than onPrimaryColor().
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

@Composable
fun PackRequestCard(onRequestClick: () -> Unit) {
    // The shadow, width and shape match NoRateCutterCard, so both cards look the same when either
    // is swapped in for the other.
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
        // The 24dp padding sits on the column, so the message and the button share the same inset.
        // CenterHorizontally centres the button, which only wraps its content, while the text
        // fills the padded width.
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth together with TextAlign.Center centres the message across the whole
            // padded width, including each wrapped line.
            Text(
                text = stringResource(R.string.adv_rate_cutting_services_are_not_currently_available),
                modifier = Modifier.fillMaxWidth(1f),
                color = textColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            // A 16dp gap separates the message from the button, the same spacing PackRequestBox
            // uses between its button and caption.
            Spacer(modifier = Modifier.height(16.dp))
            // No modifier is passed, so the button takes whatever size PrimaryCta gives it by
            // default rather than the 40dp height used in PackRequestBox.
            PrimaryCta(
                onClick = onRequestClick,
                text = stringResource(R.string.send_a_pack_request)
            )
        }
    }
}
