/*
 * Holds one reusable composable that shows the improvement prompt in the brand primary color with
 * the small medium text style.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium

internal object ComposableSingletonsFeedbackPopUp2 {
    /**
     * The string and color are read from resources during composition, so they follow the current
     * locale and resource configuration.
     */
    val `lambda-1457495656`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.tell_us_where_we_can_improve),
            color = colorResource(R.color.brand_color_primary),
            style = MaterialTheme.typography.textSmMedium
        )
    }
}
