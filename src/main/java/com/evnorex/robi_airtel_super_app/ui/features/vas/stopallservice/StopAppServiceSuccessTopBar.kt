/*
 * Top bar for the success screen after stopping all services. It uses the same title string and
 * background as the stop-all top bar, so both screens show the same heading.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.stopallservice

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

@Composable
internal fun StopAppServiceSuccessTopBar() {
    TopAppBar(
        modifier = Modifier,
        title = stringResource(R.string.vas_stop_all_service_title),
        backgroundPainter = TopAppBars.backgroundPainter(),
    )
}
