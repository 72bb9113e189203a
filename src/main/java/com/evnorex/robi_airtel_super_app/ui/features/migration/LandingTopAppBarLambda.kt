/*
 * Landing top app bar with migration_title as title, the TopAppBars background painter, and
 * LandingTopBarSpacerLambda, which forwards its Boolean to ColoredSpacer, as the navigation icon.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

val LandingTopAppBarLambda: @Composable () -> Unit =
    {
        TopAppBar(
            title = stringResource(R.string.migration_title),
            backgroundPainter = TopAppBars.backgroundPainter(),
            navigationIcon = LandingTopBarSpacerLambda,
        )
    }
