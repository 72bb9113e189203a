/*
 * Holds a composable lambda that shows OtpComposable2 with its defaults, six boxes and no
 * auto-fetch, in a top-aligned, centred column, and ignores its results.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

private val OtpComposablePrevContent: @Composable () -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        OtpComposable2(
            onValidOtp = { _, _ -> },
            isError = false
        )
    }
}
