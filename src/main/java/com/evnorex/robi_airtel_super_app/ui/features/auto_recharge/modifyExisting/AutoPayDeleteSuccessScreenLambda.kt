/*
 * Holds a composable lambda that shows AutoPayDeleteSuccessScreen with a fixed msisdn and empty
 * callbacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.modifyExisting

import androidx.compose.runtime.Composable

val AutoPayDeleteSuccessScreenLambda = @Composable {
    AutoPayDeleteSuccessScreen(
        msisdn = "01700000000",
        onDone = {},
        onConfirm = {}
    )
}
