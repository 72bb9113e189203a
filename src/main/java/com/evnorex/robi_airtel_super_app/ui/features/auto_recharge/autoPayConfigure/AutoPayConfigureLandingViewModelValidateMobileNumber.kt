/*
 * Moves the mobile number check onto the IO dispatcher and runs it there.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AutoPayConfigureLandingViewModelValidateMobileNumber(
    private val model: AutoPayConfigureLandingViewModel,
    private val mobileNumber: String,
    private val amount: String,
) {
    suspend operator fun invoke(): Unit = withContext(Dispatchers.IO) { AutoPayConfigureLandingViewModelValidateMobileNumberCoroutine(model = model, mobileNumber = mobileNumber, amount = amount).invoke() }
}
