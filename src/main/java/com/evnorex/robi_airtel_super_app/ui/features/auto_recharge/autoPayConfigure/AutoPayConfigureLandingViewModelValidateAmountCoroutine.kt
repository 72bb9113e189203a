/*
 * Sets the amount error from a local range check, then refreshes the number field's error with a
 * server check of the pair.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.gen_utils.parseIntOrNull
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import java.util.concurrent.CancellationException

internal class AutoPayConfigureLandingViewModelValidateAmountCoroutine(
    private val amount: String,
    private val model: AutoPayConfigureLandingViewModel,
    private val mobileNumber: String,
) {
    suspend operator fun invoke() {
        // If loading the recharge info fails, the check goes on with the fallback minimum;
        // cancellation still propagates.
        val billingInfo: RechargeInfoResponse? = try {
            model.rechargeInfoFetcher.fetchData(false)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
            null
        }

        // With a minimum of 50, "30" and "abc" get the minimum message, "15000" gets the maximum
        // message, and "500" clears the error.
        val minRecharge = billingInfo?.minRechargeAmount ?: 20f
        val parsedAmount = amount.parseIntOrNull()

        model.amountError.value = if (parsedAmount == null || parsedAmount < minRecharge) {
            model.context.getString(R.string.recharge_validation_min, minRecharge.formatNumber())
        } else if (parsedAmount > 10000) {
            model.context.getString(R.string.recharge_validation_max, minRecharge.formatNumber(), 10000.formatNumber())
        } else {
            null
        }

        // The server check on the amount reports into the mobile number field. A blank number
        // clears that error; a malformed one keeps its own.
        model.mobileNumberError.value = if (mobileNumber.isBlank()) null
        else if (!mobileNumber.isValidBdPhone()) model.context.getString(R.string.robi_airtel_number_only)
        else model.validate(mobileNumber, amount, isMobileNumber = false)
    }
}
