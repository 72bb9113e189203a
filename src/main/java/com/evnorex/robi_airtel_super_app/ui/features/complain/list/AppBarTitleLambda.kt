/*
 * Shows the complaint list's top bar: a TopAppBar titled with the complaint button label string
 * and the brand background painter, with AppBarWithToggleLambda in its navigation icon slot.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

internal val AppBarTitleLambda: @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(R.string.complaint_button_label),
        backgroundPainter = TopAppBars.backgroundPainter(),
        navigationIcon = AppBarWithToggleLambda
    )
}
