/*
 * A two-argument callback whose behaviour is fixed by the variant chosen at construction. Both
 * arguments arrive untyped and are cast according to that variant, so callers must pass a
 * Throwable and a CommonError.Error for variant 3, or an Int and a String otherwise.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.otp_screen

import android.app.Activity
import android.widget.Toast
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.components.otp.formatTime

// Variant 3 reports a cancelled credential request; every other variant builds the OTP message.
class OtpErrorMessageFunction(val context: Activity?, val variant: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        if (variant == 3) {
            val error = p1 as Throwable?
            p2 as CommonError.Error?
            if (error is GetCredentialCancellationException && context != null) {
                // A toast appears only for a cancellation with a non-null activity; other errors
                // produce no toast.
                Toast.makeText(context, context.getString(R.string.sign_in_cancelled), Toast.LENGTH_SHORT).show()
            }
            return Unit
        }
        // A null second argument throws here, because the cast is to a non-null String.
        val expiredSeconds = p1 as Int?
        val msisdn = p2 as String
        // Null seconds or a null context yield an empty string; otherwise the number and the
        // formatTime result fill the message's two placeholders.
        return expiredSeconds?.let { it ->
            context?.getString(R.string.msg_otp_is_incorrect_or_expired, msisdn, formatTime(it))
        } ?: ""
    }
}
