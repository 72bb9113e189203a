/*
 * Offer-details top app bar with offer_details_title as title and MigrationDetailsSpacerLambda as
 * the navigation icon, which adds 32 dp until scrolled.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.ui_utils.runUnlessInspecting

/**
 * Unlike the sibling bars, which call TopAppBars.backgroundPainter() directly, this bar gets its
 * painter through runUnlessInspecting.
 */
val MigrationDetailsTopAppBarLambda: @Composable () -> Unit =
    {
        TopAppBar(
            title = stringResource(R.string.offer_details_title),
            backgroundPainter = runUnlessInspecting { TopAppBars.backgroundPainter() },
            navigationIcon = MigrationDetailsSpacerLambda,
        )
    }
