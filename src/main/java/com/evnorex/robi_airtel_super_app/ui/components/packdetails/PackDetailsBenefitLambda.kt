/*
 * Renders a single pack benefit as a row with a small check icon and its title on one line,
 * drawing nothing when the benefit is null.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.Benefit

/**
 * The RowScope receiver gives access to weight, so the caller must invoke this inside a Row.
 */
internal val PackDetailsBenefitLambda: @Composable RowScope.(Benefit?) -> Unit = { benefit ->
    if (benefit != null) {
        // With fill set to true, each weighted benefit row takes an equal share of the parent
        // row's width and fills it.
        Row(
            modifier = Modifier.weight(1f, true),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so it has no content description.
            Icon(
                painter = painterResource(R.drawable.ic_check_double),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = onPrimaryColor()
            )
            // A null title shows as empty text, and a long one is cut to one line with an
            // ellipsis.
            Text(
                text = benefit.title ?: "",
                color = onPrimaryColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.textXs
            )
        }
    }
}
