/*
 * Top bar for the stop-all-services screen, built from the shared TopAppBar with a localized title
 * and the brand background painter; it has no parameters, so every caller gets the same bar.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

@Composable
internal fun StopAllServiceTopBar() {
    TopAppBar(
        modifier = Modifier,
        title = stringResource(R.string.vas_stop_all_service_title),
        backgroundPainter = TopAppBars.backgroundPainter(),
    )
}
