/*
 * Defines two composable lambdas for the profile area: one draws a padded, ellipsized auto-scaling
 * caption, and the other renders `ProfileSectionContent` with null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.AutoScalingText
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight

/**
 * Because this is a `ColumnScope` extension, it can only be invoked inside a Column's content
 * block.
 */
val profileSectionLambda: @Composable ColumnScope.() -> Unit = {
    AutoScalingText(
        text = stringResource(R.string.local_settings_scroll_to_top),
        style = MaterialTheme.typography.textXsLight,
        color = Color(0xFF202939),
        modifier = Modifier.padding(horizontal = 3.dp, vertical = 2.dp),
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * This takes no receiver, so unlike the lambda above it can run in any composable context.
 */
val zero: @Composable () -> Unit = {

    ProfileSectionContent(null)

}
