/*
 * Lazy-list item content that draws MigrationOfferShimmer with no arguments, so it takes no data
 * from the list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evnorex.robi_airtel_super_app.ui.features.migration.component.MigrationOfferShimmer

val LandingOfferItemLambda: @Composable LazyItemScope.() -> Unit =
    {
        MigrationOfferShimmer()
    }
