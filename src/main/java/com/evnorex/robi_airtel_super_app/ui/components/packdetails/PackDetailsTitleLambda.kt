/*
 * Shows the package details heading from string resources in the theme's title text style, placed
 * inside a Column through its ColumnScope receiver.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.ui.theme.titleTextStyle
import com.evnorex.robi_airtel_super_app.R

internal val PackDetailsTitleLambda: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.package_details),
        style = MaterialTheme.titleTextStyle()
    )
}
