/*
 * Shows a notice row for missing location access: a 24dp no-location icon, then the caller's
 * message tinted with rowColor() in the secondary text style. The caller's modifier goes on the
 * outer Box. The inner Row adds its own 16dp padding and full width, so outside placement and
 * inner spacing stay separate.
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
fun NoPermissionWarningCard(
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
            // contentDescription is a fixed English string for screen readers; it is not read from
            // string resources.
            Image(
                painter = painterResource(R.drawable.ic_no_location),
                contentDescription = "No location",
                modifier =
                    Modifier
                        .size(24.dp),
            )
            // The 24dp start padding sets the gap after the icon. The text is measured after the
            // icon, so it gets the Row's remaining width and wraps within it.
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
