/*
 * Shows a full-width PrimaryCta labelled with the view_details string resource. Its click handler
 * is empty, so tapping the button does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta

@Composable
private fun InternetBalanceCtaFirst() {
    PrimaryCta(
        modifier = Modifier.fillMaxWidth(),
        onClick = {},
        text = stringResource(R.string.view_details)
    )

}
