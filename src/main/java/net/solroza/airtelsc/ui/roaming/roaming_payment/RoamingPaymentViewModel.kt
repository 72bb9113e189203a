/*
 * Runs the roaming payment callback request off the main thread and reports the result through one
 * LiveData that RoamingPaymentActivity observes. Each call posts a single LiveDataModel, whether
 * the reply succeeds, fails or throws.
 */
package net.solroza.airtelsc.ui.roaming.roaming_payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.roaming.RoamingPaymentCallBackResponse
import net.solroza.airtelsc.utils.ApiError

class RoamingPaymentViewModel : BaseViewModel() {
    val roamingPaymentLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun getCallBackRoaming() {
        // The IO dispatcher keeps the network call off the main thread, so results must go out
        // through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().getCallBackRoaming()

                if (response.isSuccessful) {


                    // A null body makes this cast throw, which lands in the catch branch and posts
                    // a failure.
                    val successResponseModel = response.body() as RoamingPaymentCallBackResponse

                    val liveDataModel = LiveDataModel(
                        success = true,
                        data = successResponseModel,
                        responseCode = response.code()
                    )

                    roamingPaymentLiveData.postValue(liveDataModel)
                } else {

                    val errorBody = response.errorBody()
                    val errorResponseModel: FailedResponseModel? =
                        errorBody?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                    // Example: a 400 reply whose body parses with a reason gives OTHERS plus that
                    // reason; a reasonless or unparseable body gives COMMON with an empty reason.
                    val errorCode =
                        if (errorResponseModel?.reason != null) ApiError.OTHERS else ApiError.COMMON

                    val reason = errorResponseModel?.reason ?: ""

                    val liveDataModel = LiveDataModel(
                        success = false,
                        errorCode = errorCode,
                        reason = reason,
                        responseCode = response.code()
                    )

                    roamingPaymentLiveData.postValue(liveDataModel)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val liveDataModel = LiveDataModel(
                    success = false,
                    errorCode = ErrorMapper.map(e)
                )

                roamingPaymentLiveData.postValue(liveDataModel)
            }
        }
    }
}
