/*
 * Fetches the save-and-subscribe result for an autopay invoice and turns it into the card model
 * shown on the success page. The repository call runs on the IO dispatcher. A null result raises
 * SomethingWentWrongException. An HttpException is handled by reading the wrapped response from
 * its error body, and it raises SomethingWentWrongException if that yields nothing. If the
 * previous page passed a model, blank fields in the mapped result are filled from that model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autopaySuccessPage

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPaySaveResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.repository.AutoPayRepository
import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardUIModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

@HiltViewModel
class AutoPaySuccessViewModel @Inject constructor(
    private val autoPayRepository: AutoPayRepository
) : ViewModel() {

    /**
     * Must be called from a coroutine. Exceptions from the repository other than HttpException
     * propagate unchanged.
     */
    suspend fun getSaveAndSubscribeStatus(
        invoiceId: String,
        dataFromPrevPage: AutoPayItemCardUIModel?
    ): AutoPayItemCardUIModel =
        withContext(Dispatchers.IO) {
            val autoPaySaveResponse: AutoPaySaveResponse = try {
                // This throw is not caught by the HttpException handler below, so it reaches the
                // caller directly.
                autoPayRepository.getSaveAndSubscribeStatus(invoiceId) ?: throw SomethingWentWrongException()
            } catch (e: HttpException) {
                // A non-2xx reply can still carry a usable payload in its error body. A missing
                // response, a missing body, a parse failure or null data all end at the throw
                // below.
                e.response()?.errorBody()?.string()?.let { errorJsonRaw ->

                    try {
                        // The TypeToken keeps the generic argument, so Gson builds
                        // ApiResponse<AutoPaySaveResponse> instead of losing the inner type to
                        // erasure.
                        val apiResponseType = object : TypeToken<ApiResponse<AutoPaySaveResponse>>() {}.type

                        Gson().fromJson<ApiResponse<AutoPaySaveResponse>>(
                            errorJsonRaw,
                            apiResponseType
                        )?.data
                    } catch (ex: Exception) {
                        // Parse errors are logged and turned into null, so the caller sees
                        // SomethingWentWrongException rather than a Gson error.
                        logException(ex)
                        null
                    }

                } ?: throw SomethingWentWrongException()
            }

            // Missing nested values become "", which lets the merge below spot them with ifBlank.
            // The amount is prefixed only when present: 50 gives "৳ 50", and null gives "".
            val autoPayItemCardUiModel = AutoPayItemCardUIModel(
                rechargeMsisdn = autoPaySaveResponse.item?.rechargeMsisdn ?: "",
                rechargeAmount =
                    autoPaySaveResponse.item?.rechargeAmount?.let { "৳ $it" } ?: "",
                settlementDisplayString = autoPaySaveResponse.item?.settlement?.title ?: "",
                settlementDropdownDisplayString = autoPaySaveResponse.item?.settlement?.value
                    ?: "",
                paymentMethodIcon = Images(
                    small = autoPaySaveResponse.item?.paymentMethod?.icon?.small,
                    large = autoPaySaveResponse.item?.paymentMethod?.icon?.large,
                    largeDark = autoPaySaveResponse.item?.paymentMethod?.icon?.largeDark,
                    smallDark = autoPaySaveResponse.item?.paymentMethod?.icon?.smallDark
                ),
                paymentMethodAccountNumber = autoPaySaveResponse.item?.paymentMethod?.accountNumber
            )


            // Without previous-page data the mapped model is returned with any blanks kept. In the
            // merge, the icon always comes from the response, and the account number falls back
            // when it is null or blank.
            if (dataFromPrevPage == null)
                return@withContext autoPayItemCardUiModel


            // Blank fields fall back to the data passed from the previous page
            return@withContext AutoPayItemCardUIModel(
                rechargeMsisdn = autoPayItemCardUiModel.rechargeMsisdn
                    .ifBlank { dataFromPrevPage.rechargeMsisdn },

                rechargeAmount = autoPayItemCardUiModel.rechargeAmount
                    .ifBlank { dataFromPrevPage.rechargeAmount },

                settlementDisplayString = autoPayItemCardUiModel.settlementDisplayString
                    .ifBlank { dataFromPrevPage.settlementDisplayString },

                settlementDropdownDisplayString = autoPayItemCardUiModel.settlementDropdownDisplayString
                    .ifBlank { dataFromPrevPage.settlementDropdownDisplayString },

                paymentMethodIcon = autoPayItemCardUiModel.paymentMethodIcon,

                paymentMethodAccountNumber = autoPayItemCardUiModel
                    .paymentMethodAccountNumber
                    .let { if (it.isNullOrBlank()) dataFromPrevPage.paymentMethodAccountNumber else it }

            )
        }

}
