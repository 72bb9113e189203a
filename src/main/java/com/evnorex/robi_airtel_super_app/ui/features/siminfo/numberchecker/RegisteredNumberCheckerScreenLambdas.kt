/*
 * Two composable lambdas build a top app bar: the title lambda renders TopAppBar with a localized
 * title and brand background, and fills its navigation icon slot with the boolean lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.ColoredSpacer

/**
 * Renders a transparent 36 dp spacer, passing the boolean it receives unchanged to ColoredSpacer.
 */
val topAppBarBooleanLambda : @Composable (Boolean) -> Unit = {
    ColoredSpacer(36.dp, it, Color.Transparent)
}
val topAppBarTitleLambda : @Composable () -> Unit = {
    TopAppBar(
        title = stringResource(id = R.string.check_number_registration_status),
        backgroundPainter = TopAppBars.backgroundPainter(),
        navigationIcon = topAppBarBooleanLambda
    )
}
