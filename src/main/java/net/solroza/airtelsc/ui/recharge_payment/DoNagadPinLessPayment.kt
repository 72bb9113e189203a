/*
 * Sends a Nagad pinless recharge request for the given inputs and reports the result on
 * _pinLessPaymentLiveData, the same LiveData that the bKash variant writes to. Each outcome posts
 * one LiveDataModel, and the call runs in the caller's coroutine context.
 */
package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.extension.toApiError
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.ui.recharge_payment.payment.RechargeInput
import net.solroza.airtelsc.ui.recharge_payment.payment.toJson
import net.solroza.airtelsc.utils.ApiError

internal suspend fun RechargePaymentViewModel.nagadPinLessPaymentWork(
        rechargeData: List<RechargeInput>,
) {

    try {

        val response = ApiClient.apiService.doNagadPinlessRecharge(
                rechargeData.toJson()
        )

        if (response.isSuccessful) {
            _pinLessPaymentLiveData.setOrPostValue(
                    LiveDataModel(
                            isSuccess = true,
                            body = response.body(),
                            icode = response.code()
                    )
            )
        } else {

            // errorModel is null when the error body is absent or does not come back as a
            // FailedResponseModel.
            val errorModel = response.errorBody()?.let {
                it.parse(FailedResponseModel::class.java)
            } as? FailedResponseModel

            // Any reason from the server yields ApiError.OTHERS, with that reason as the text; no
            // reason yields ApiError.COMMON. The HTTP code is kept either way.
            _pinLessPaymentLiveData.setOrPostValue(
                    LiveDataModel(
                            isSuccess = false,
                            httpError = errorModel?.reason?.let { _ -> ApiError.OTHERS }
                                ?: ApiError.COMMON,
                            error = errorModel?.reason ?: "",
                            icode = response.code()
                    )
            )
        }
    } catch (exception: Exception) {
        // Thrown exceptions carry no code; their error kind comes from toApiError.
        _pinLessPaymentLiveData.setOrPostValue(
                LiveDataModel(
                        isSuccess = false,
                        httpError = exception.toApiError()
                )
        )
    }
}
