/*
 * Moves the amount check onto the IO dispatcher and runs it there.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AutoPayConfigureLandingViewModelValidateAmount(
    private val amount: String,
    private val model: AutoPayConfigureLandingViewModel,
    private val mobileNumber: String,
) {
    suspend operator fun invoke(): Unit = withContext(Dispatchers.IO) { AutoPayConfigureLandingViewModelValidateAmountCoroutine(amount = amount, model = model, mobileNumber = mobileNumber).invoke() }
}
