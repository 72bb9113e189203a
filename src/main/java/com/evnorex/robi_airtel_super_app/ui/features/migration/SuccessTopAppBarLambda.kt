/*
 * Success top app bar with migration_title, the TopAppBars background and SuccessSpacerLambda,
 * which adds a 20 dp spacer until scrolled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

/**
 * Uses the same migration_title as LandingTopAppBarLambda, OtpTopAppBarLambda and
 * TncTopAppBarLambda.
 */
val SuccessTopAppBarLambda: @Composable () -> Unit =
    {
        TopAppBar(
            title = stringResource(R.string.migration_title),
            backgroundPainter = TopAppBars.backgroundPainter(),
            navigationIcon = SuccessSpacerLambda,
        )
    }
