/*
 * Wraps the recharge success screen in a fixed composable with a plain Modifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.success

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint")
internal object RechargeSuccessScreenPreview {
    @get:JvmName("initValue")
    val initValue: @Composable () -> Unit = {
        RechargeSuccessScreen(
            modifier = Modifier,
            invoiceId = "",
        )
    }
}
