/*
 * Shows a small confirmation row made of an optional success-tinted check icon followed by the
 * localized looks-good label in the secondary label color. The caller's modifier goes to the row,
 * which centers both items vertically and keeps an 8dp gap between them.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.theme.bodyTextStyle
import com.evnorex.robi_airtel_super_app.R

@Composable
fun LooksGoodRow(
    modifier: Modifier = Modifier,
    showCheck: Boolean = true,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When showCheck is false only the text is drawn, and with a single child the spacing adds
        // no gap.
        if (showCheck) {
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = colorResource(R.color.status_success),
            )
        }

        Text(
            text = stringResource(R.string.looks_good_txt),
            color = colorResource(R.color.labelTextSecondary),
            style = MaterialTheme.bodyTextStyle(),
        )
    }
}
