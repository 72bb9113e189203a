/*
 * Supplies the recharge success flow's top bar as one shared composable, titled with the
 * payment_express string and painted with the brand top bar background.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar

internal object TopAppBarLambda {
    @Suppress("ktlint")
    @get:JvmName("instance")
    val instance: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(R.string.payment_express),
            backgroundPainter = TopAppBars.backgroundPainter(),
        )
    }
}
