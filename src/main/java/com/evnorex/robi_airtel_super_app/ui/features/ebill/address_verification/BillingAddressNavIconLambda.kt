/*
 * Supplies the navigation-icon slot of the billing address top bar as a shared composable lambda
 * that takes one Boolean.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.address_verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBarDivider

internal val BillingAddressNavIconLambda: @Composable (Boolean) -> Unit = {
    TopAppBarDivider(24.dp, it, Color.Transparent)
}
