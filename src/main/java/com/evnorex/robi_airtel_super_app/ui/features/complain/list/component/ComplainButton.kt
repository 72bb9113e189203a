/*
 * Draws a full-width panel with rounded top corners that holds one call-to-action button for
 * adding a complaint. Tapping the button only invokes the addComplain callback passed in by the
 * caller, so this composable keeps no state and does no navigation of its own. The panel's padding
 * and the button's extra bottom padding together set the space around the button.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list.component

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
fun ComplainButton(addComplain: () -> Unit) {
    // The background shape rounds only the top two corners by 28dp, so the bottom edges stay
    // square. The background comes before the padding in the modifier chain, so the colored area
    // covers the 40dp horizontal and 32dp vertical inset as well.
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

        // The 20dp bottom padding adds to the box's 32dp vertical padding. That leaves 52dp below
        // the button and 32dp above it.
        PrimaryCtaButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            onClick = addComplain
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The plus icon is decorative, so it has no content description. A white tint is
                // applied whatever colors the drawable itself uses.
                Image(
                    painter = painterResource(id = R.drawable.ic_plus_bold_white),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(colorResource(R.color.white)),
                    modifier = Modifier.size(16.dp),
                )
                // An 8dp gap separates the 16dp icon from the label, which is loaded from string
                // resources.
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.add_complain),
                    style = MaterialTheme.ctaLabelStyle(),
                )
            }
        }

    }
}
