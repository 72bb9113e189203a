/*
 * Builds the billing address top app bar from a localized title, the brand background painter and
 * the shared navigation-icon lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

/**
 * The icon is read through BillingAddressScreenSingletons, which holds the same
 * BillingAddressNavIconLambda instance.
 */
internal val BillingAddressTitleLambda: @Composable () -> Unit = {
    TopAppBar(
        // Title string resource id
        title = stringResource(id = R.string.billing_address_update_title),
        backgroundPainter = TopAppBars.backgroundPainter(),
        navigationIcon = BillingAddressScreenSingletons.navIconLambda,
    )
}
