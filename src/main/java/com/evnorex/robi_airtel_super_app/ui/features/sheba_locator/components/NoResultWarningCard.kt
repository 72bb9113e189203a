/*
 * Shows a warning row when a search finds nothing: a 24dp warning icon, then the caller's message
 * in rowColor() and the secondary text style. Its layout matches NoPermissionWarningCard; only the
 * drawable and its description differ. Box takes the caller's modifier, and the Row supplies the
 * 16dp inset and full width.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components


import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor

@Composable
fun NoResultWarningCard(
    modifier: Modifier = Modifier,
    message: String,
) {
    Box(
        modifier = modifier,
    ) {
        Row(
            modifier =
                Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
        ) {
            // The icon size is fixed, so the text's starting point stays the same whatever the
            // message length.
            Image(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = "Warning",
                modifier =
                    Modifier
                        .size(24.dp),
            )
            // A long message wraps in the width left after the icon and the 24dp gap, and stays
            // beside the icon rather than below it.
            Text(
                message,
                Modifier
                    .padding(start = 24.dp),
                color = rowColor(),
                style = MaterialTheme.secondaryTextStyle(),
            )
        }
    }
}
