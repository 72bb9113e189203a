/*
 * Draws a full-width panel with only its top corners rounded and centers one primary
 * call-to-action button inside it. The component keeps no state of its own. A tap on the button
 * calls the addFeedback lambda passed in by the caller. The button's content is a small
 * white-tinted icon followed by a localized label, laid out in a row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.base.ctaLabelStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton

@Composable
fun AddFeedbackComponent(addFeedback: () -> Unit) {
    // The background modifier comes before padding, so the panel color also covers the 40 dp
    // horizontal and 32 dp vertical inset around the button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = outlineColor(),
                shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
            )
            .padding(horizontal = 40.dp, vertical = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        // The button's 20 dp bottom padding adds to the Box's 32 dp vertical padding, which leaves
        // 52 dp of panel below the button and 32 dp above it.
        PrimaryCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            onClick = addFeedback) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description because the label text next to it carries
                // the meaning, and the tint paints the drawable in the white color resource
                // whatever its own colors are.
                Image(
                    painter = painterResource(R.drawable.ic_credit_card),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.bn_white))
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = stringResource(R.string.add_your_feedback),
                    style = MaterialTheme.ctaLabelStyle()
                )

            }
        }
    }
}
