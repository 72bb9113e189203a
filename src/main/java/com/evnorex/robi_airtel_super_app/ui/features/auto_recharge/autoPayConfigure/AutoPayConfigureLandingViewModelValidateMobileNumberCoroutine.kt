/*
 * Sets the number field's error. A blank or malformed number gets the same message, and only a
 * valid number is sent for the server check. That check's message, or null, replaces the error.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone

internal class AutoPayConfigureLandingViewModelValidateMobileNumberCoroutine(
    private val model: AutoPayConfigureLandingViewModel,
    private val mobileNumber: String,
    private val amount: String,
) {
    suspend operator fun invoke() {
        model.mobileNumberError.value = when {
            mobileNumber.isBlank() -> model.context.getString(R.string.robi_airtel_number_only)
            !mobileNumber.isValidBdPhone() -> model.context.getString(R.string.robi_airtel_number_only)
            else -> model.validate(mobileNumber, amount, isMobileNumber = true)
        }
    }
}
