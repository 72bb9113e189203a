/*
 * Holds two previews: a styled Text standing in for an outlined call-to-action label, and
 * MaintenanceContent with no response.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.evnorex.robi_airtel_super_app.brand_ui.R as BrandR
import com.evnorex.robi_airtel_super_app.ui.theme.textTinyMedium

/**
 * Declared on RowScope so it can serve as row content; it shows the explore_more string in the
 * outline colour with textTinyMedium typography.
 */
@Preview(showBackground = true)
@Composable
fun RowScope.OutlinedCtaPreview() {
    Text(
        text = stringResource(id = BrandR.string.explore_more),
        color = colorResource(id = BrandR.color.outline),
        style = MaterialTheme.typography.textTinyMedium
    )
}

/**
 * Passes response = null to show how the content renders with no data.
 */
@Preview(showBackground = true)
@Composable
fun MaintenanceContentPreview() = MaintenanceContent(
    response = null,
    onClick = {}
)
