/*
 * Draws the profile screen's top bar, titled from the profile_prepaid string resource and backed
 * by the painter that TopAppBars.backgroundPainter returns.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

internal val ProfileScreenTopAppBarLambda: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.profile_prepaid),
        backgroundPainter = TopAppBars.backgroundPainter()
    )
}
