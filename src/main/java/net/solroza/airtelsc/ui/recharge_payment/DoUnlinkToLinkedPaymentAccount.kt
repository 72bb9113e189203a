/*
 * Asks the server to unlink a payment account of the given type and posts the outcome to
 * unlinkAccountLiveData. Unlike the pinless and account-loading functions, this one moves the
 * request onto Dispatchers.IO. Failures that come from exceptions post only isSuccess = false.
 */
package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.errorReason
import net.solroza.airtelsc.model.LiveDataModel

/**
 * Silences the IDE inspection that warns about blocking calls inside a coroutine.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun RechargePaymentViewModel.doUnlinkToLinkedPaymentAccountWork(
        type: String,
) {
    withContext(Dispatchers.IO) {
        try {
            val response = ApiClient.apiService.unlinkAccount(type)
            if (response.isSuccessful) {
                unlinkAccountLiveData.setOrPostValue(
                        LiveDataModel(
                                isSuccess = true,
                                body = response.body()
                        )
                )
            } else {
                // HTTP errors keep the status code and a reason that errorReason extracts from the
                // nullable error body.
                unlinkAccountLiveData.setOrPostValue(
                        LiveDataModel(
                                isSuccess = false,
                                error = response.errorBody().errorReason(),
                                icode = response.code()
                        )
                )
            }
        } catch (exception: Exception) {
            unlinkAccountLiveData.setOrPostValue(
                    LiveDataModel(
                            isSuccess = false
                    )
            )
        }
    }
}
