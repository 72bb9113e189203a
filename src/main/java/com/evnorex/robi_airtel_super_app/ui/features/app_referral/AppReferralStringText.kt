/*
 * Shows the how-it-works string resource in a plain Text with default style, color and line
 * handling.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R

internal val stringTextInstance: @Composable () -> Unit = {
    Text(text = stringResource(R.string.how_it_works))
}
