/*
 * Fetches the SIM list for the given NID digits on the IO dispatcher and publishes each outcome as
 * a LiveDataModel in bioMetricSimsResponseLiveData, which the fragment observes. postValue is used
 * because the coroutine runs off the main thread.
 */
package net.solroza.airtelsc.ui.biometric_sim.query_sims

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.mapError
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

class QueryBiometricSimViewModel : BaseViewModel() {

    val bioMetricSimsResponseLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun getBiometricSimList(last4DigitsOfNid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.instance.apiService().getBiometricSimList(last4DigitsOfNid)
                if (response.isSuccessful) {
                    bioMetricSimsResponseLiveData.postValue(
                        LiveDataModel(
                            success = true,
                            response = response.body()
                        )
                    )
                } else {
                    // A parsed reason yields ApiError.OTHERS with that text as errorMessage. A
                    // missing error body or a null reason yields ApiError.COMMON with an empty
                    // message. For example, a 400 response whose reason is "Invalid" posts OTHERS,
                    // "Invalid" and 400.
                    val error = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                    bioMetricSimsResponseLiveData.postValue(
                        LiveDataModel(
                            success = false,
                            apiError = if (error?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                            errorMessage = error?.reason ?: "",
                            errorCode = response.code()
                        )
                    )
                }
            } catch (error: Exception) {
                // Any exception thrown in the try block is converted by mapError and posted with
                // no message or code.
                bioMetricSimsResponseLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        apiError = error.mapError()
                    )
                )
            }
        }
    }
}
