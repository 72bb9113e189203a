/*
 * Recharge-complete top app bar with the TopAppBars background and RechargeCompleteSpacerLambda as
 * the navigation icon, which gives 24 dp until scrolled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

/**
 * The title uses recharge_complete_top_app_bar, which is a different string from the
 * recharge_completed string used by RechargeCompleteTitleTextLambda.
 */
val RechargeCompleteTopAppBarLambda: @Composable () -> Unit =
    {
        TopAppBar(
            title = stringResource(R.string.recharge_complete_top_app_bar),
            backgroundPainter = TopAppBars.backgroundPainter(),
            navigationIcon = RechargeCompleteSpacerLambda,
        )
    }
