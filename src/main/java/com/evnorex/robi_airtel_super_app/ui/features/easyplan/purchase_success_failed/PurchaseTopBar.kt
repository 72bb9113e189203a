/*
 * Shows the Easy Plan activation top app bar with the brand background painter, and forwards its
 * navigate action to onBack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

@Composable
internal fun PurchaseTopBar(
    onBack: () -> Unit,
) {
    TopAppBar(
        title = stringResource(R.string.activate_easy_plan),
        backgroundPainter = TopAppBars.backgroundPainter(),
        onNavigate = remember { { onBack() } }
    )
}
