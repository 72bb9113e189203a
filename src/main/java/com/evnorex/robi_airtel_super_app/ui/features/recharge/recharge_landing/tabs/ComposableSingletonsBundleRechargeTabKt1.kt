/*
 * Keeps one composable lambda that shows the invalid phone number error as Text, shared through
 * the companion's single INSTANCE.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R

/**
 * The string resource is looked up only when the lambda runs inside a composition, so the text
 * follows the current locale.
 */
internal class ComposableSingletonsBundleRechargeTabKt1 {
    // Shows the invalid phone number message
    val invalidPhoneNumberText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.error_msg_invalid_phone_number)
        )
    }

    companion object {
        val INSTANCE: ComposableSingletonsBundleRechargeTabKt1 = ComposableSingletonsBundleRechargeTabKt1()
    }
}
