/*
 * Shows a SecondaryTextCta labelled with the track_usage string resource. Its click handler is
 * empty, so tapping it does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta

@Composable
private fun InternetBalanceSecondaryCtaFirst() {
    SecondaryTextCta(
        onClick = {},
        text = stringResource(R.string.track_usage)
    )
}
