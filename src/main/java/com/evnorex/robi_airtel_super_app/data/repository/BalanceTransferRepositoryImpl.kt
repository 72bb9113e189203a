/*
 * Wraps BalanceTransferApiService for the balance-transfer flow: each method awaits the matching
 * service call and returns only its data payload. The safe-call means a null response and a
 * response without data both come back as null. The class holds no state beyond the injected
 * service, and it leaves the order of calls to its callers.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer.BalanceTransferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.balance_transfer.BalanceTransferSendOtpRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SendOtpResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.BalanceTransferEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.ValidateNumberResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.success_model.BalanceTransferSuccessModel
import com.evnorex.robi_airtel_super_app.data.api.dto.response.balance_transfer.tnc_response.BalanceTransferTnCResponse
import com.evnorex.robi_airtel_super_app.data.api.services.BalanceTransferApiService

class BalanceTransferRepositoryImpl(
    private val balanceTransferApiService: BalanceTransferApiService,
) : BalanceTransferRepository {
    override suspend fun getEligibility(): BalanceTransferEligibilityResponse? = balanceTransferApiService.getEligibility()?.data
    override suspend fun getTnc(): BalanceTransferTnCResponse? = balanceTransferApiService.getTnc()?.data
    override suspend fun sendOtp(body: BalanceTransferSendOtpRequest): SendOtpResponse? = balanceTransferApiService.sendOtp(body)?.data
    /**
     * A failed or empty transfer gives null here, whichever of the two caused it, so callers
     * cannot tell those cases apart from this result alone.
     */
    override suspend fun transfer(body: BalanceTransferRequest): BalanceTransferSuccessModel? = balanceTransferApiService.transfer(body)?.data
    override suspend fun validateNumber(mobile: String): ValidateNumberResponse? = balanceTransferApiService.validateNumber(mobile)?.data
}
