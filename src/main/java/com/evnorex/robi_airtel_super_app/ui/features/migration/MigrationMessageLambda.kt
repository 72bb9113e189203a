/*
 * Holds two two-argument callbacks of the migration OTP flow behind one kind flag, with one
 * captured value whose type depends on the kind. Kind 0 ignores its first argument and returns
 * Unit, while the other kind returns a String.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import android.content.Context
import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.ui.components.otp.formatTime

// kind 0 stores the error message in the captured state,
// any other kind builds the "OTP sent" text with the captured context.
class MigrationMessageLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null error clears the stored message to null.
                val error = second as CommonError.Error?
                (captured as MutableState<String?>).value = error?.message
                Unit
            }
            else -> {
                val remainingSeconds = first as Int?
                val phoneNumber = second as String
                // Null seconds give an empty string. With 90 seconds, for example, the value goes
                // through formatTime and is inserted with the phone number into the
                // otp_sent_to_msg resource.
                if (remainingSeconds != null) {
                    (captured as Context).getString(R.string.otp_sent_to_msg, phoneNumber, formatTime(remainingSeconds))
                } else ""
            }
        }
    }
}
