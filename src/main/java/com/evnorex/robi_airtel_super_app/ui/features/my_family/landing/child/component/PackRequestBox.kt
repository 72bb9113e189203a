/*
 * Lays out a centred button that sends a pack request, with a short caption under it and no card
 * background. A click is passed unchanged to onRequestClick, and the box holds no state. The
 * caption uses onPrimaryColor(), which matches it to content drawn over the primary colour.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton

@Composable
fun PackRequestBox(onRequestClick: () -> Unit) {
    // Because propagateMinConstraints is false, the column is measured with a minimum size of
    // zero. It therefore wraps its button and caption instead of stretching, and contentAlignment
    // centres it inside the full-width box with 28dp above and below.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = 28.dp),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The button height is fixed at 40dp, and its width follows its label.
            PrimaryCta(
                modifier = Modifier.height(40.dp),
                onClick = onRequestClick,
                text = stringResource(R.string.send_a_pack_request)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The caption sets no textAlign and no width, so the column is as wide as the wider of
            // button and caption. CenterHorizontally then centres the narrower of the two.
            Text(
                text = stringResource(R.string.rate_cutter_are_opposite_incoming_call),
                color = onPrimaryColor(),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}
