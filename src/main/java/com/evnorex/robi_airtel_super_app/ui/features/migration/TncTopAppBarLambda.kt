/*
 * Top app bar with migration_title and the TopAppBars background but no navigationIcon argument;
 * it matches OtpTopAppBarLambda line for line.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

val TncTopAppBarLambda: @Composable () -> Unit =
    {
        TopAppBar(
            title = stringResource(R.string.migration_title),
            backgroundPainter = TopAppBars.backgroundPainter(),
        )
    }
