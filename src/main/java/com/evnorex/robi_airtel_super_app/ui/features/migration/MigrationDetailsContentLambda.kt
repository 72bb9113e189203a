/*
 * Renders MigrationDetailsScreenContent from the fixed sampleMigrationOfferDetails, and remember
 * keeps one MigrationOfferDetailsProvider(0) as onConfirmClick across recompositions.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

val MigrationDetailsContentLambda: @Composable () -> Unit =
    {
        MigrationDetailsScreenContent(
            offer = sampleMigrationOfferDetails,
            onConfirmClick = remember { MigrationOfferDetailsProvider(0) },
        )
    }
