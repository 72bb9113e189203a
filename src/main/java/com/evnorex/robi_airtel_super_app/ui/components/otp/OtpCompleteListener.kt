/*
 * Acts as an (otp, isComplete) callback. It passes the key, the OTP and the state's current value
 * to onOtpComplete only when the OTP is complete and enabled is true.
 */
package com.evnorex.robi_airtel_super_app.ui.components.otp

import androidx.compose.runtime.MutableState

class OtpCompleteListener(
    private val enabled: Boolean,
    private val onOtpComplete: (String, String, Any?) -> Unit,
    private val key: String,
    private val valueState: MutableState<Any?>
) : (String, Boolean) -> Unit {
    override fun invoke(otp: String, isComplete: Boolean) {
        if (isComplete && enabled) {
            // Always read the latest value from state
            val currentValue = valueState.value
            onOtpComplete(key, otp, currentValue)
        }
    }
}
