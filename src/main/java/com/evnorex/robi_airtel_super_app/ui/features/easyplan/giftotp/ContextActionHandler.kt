/*
 * Implements a two-argument callback whose behaviour is fixed by an integer kind. Kinds 0, 1 and 3
 * format the resend-OTP timer text from a nullable remaining time and a number. Kind 2 and every
 * other kind react to failures by showing toasts. The return type is Any: a String for the timer
 * kinds and Unit for the error kinds, so callers must know which kind they hold to use the result.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.giftotp

import android.content.Context
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.components.otp.formatTime
import com.evnorex.robi_airtel_super_app.ui.ui_utils.showToast
import retrofit2.HttpException

class ContextActionHandler(
    private val kind: Int,
    private val context: Context,
) : (Any?, Any?) -> Any {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        when (kind) {
            0 -> {
                val remainingTime = p1 as Int?
                val phoneNumber = p2 as String
                // A null remaining time gives an empty string, not a formatted message.
                return remainingTime?.let {
                    // The number fills the first placeholder of the resource and the formatted
                    // time fills the second.
                    context.getString(
                        R.string.verification_cta_resend_otp_timer_b2b_procyon,
                        phoneNumber,
                        it.formatTime(),
                    )
                } ?: ""
            }

            1 -> {
                val remainingTime = p1 as Int?
                val msisdn = p2 as String
                return remainingTime?.let {
                    context.getString(
                        R.string.verification_cta_resend_otp_timer_b2b_procyon,
                        msisdn,
                        it.formatTime(),
                    )
                } ?: ""
            }

            // Only an HttpException with code 400 shows the invalid-mobile-number toast. Any other
            // throwable, and the app error, produce no message.
            2 -> {
                val throwable = p1 as Throwable?
                val appError = p2 as CommonError.Error?
                if (throwable is HttpException && throwable.code() == 400) {
                    showToast(context, context.getString(R.string.text_message_invalid_mobile_number))
                }
                // Unit is returned explicitly so the error kinds still satisfy the non-null Any
                // return type.
                return Unit
            }

            3 -> {
                val remainingTime = p1 as Int?
                val phoneNumber = p2 as String
                return remainingTime?.let {
                    context.getString(
                        R.string.verification_cta_resend_otp_timer_b2b_procyon,
                        phoneNumber,
                        it.formatTime(),
                    )
                } ?: ""
            }

            else -> {
                // The throwable is not consulted here. When the app error or its message is null,
                // the generic unknown-error text is shown instead.
                val throwable = p1 as Throwable?
                val appError = p2 as CommonError.Error?
                val message = appError?.message ?: context.getString(R.string.errorUnknown)
                showToast(context, message)
                return Unit
            }
        }
    }
}
