/*
 * Builds the e-bill top app bar from the localized nav_e_bill title and the painter returned by
 * TopAppBars.backgroundPainter(), and fills its action slot with EBillTopBarActionLambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

@Composable
fun EBillTopBarTitleLambda() {
    TopAppBar(
        title = stringResource(R.string.nav_e_bill),
        backPainter = TopAppBars.backgroundPainter(),
        actionContent = {
            EBillTopBarActionLambda(it)
        }
    )
}
