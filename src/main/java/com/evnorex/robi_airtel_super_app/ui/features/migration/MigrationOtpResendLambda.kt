package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.navigation.NavOptionsBuilder
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MigrationRoute

// kind 0 returns the seconds left until an OTP may be resent,
// any other kind configures navigation to pop back to the landing route.
class MigrationOtpResendLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val resendAfter = (input as SendOtpResponse?)?.resendAfter
                if (resendAfter != null) {
                    // resendAfter is compared in epoch seconds. Example: resendAfter 1000060 at
                    // now 1000000 gives 60; a time already past gives a negative count.
                    val currentTime = System.currentTimeMillis() / 1000
                    (resendAfter.toLong() - currentTime).toInt()
                } else 0
            }
            else -> {
                val builder = input as NavOptionsBuilder
                builder.launchSingleTop = true
                // The landing route stays on the stack, and launchSingleTop keeps a second copy
                // off the top.
                builder.popUpTo(MigrationRoute.MigrationLandingRoute)
                Unit
            }
        }
    }
}
