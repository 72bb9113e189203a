/*
 * Fetches roaming packs on the IO dispatcher and posts one LiveDataModel per call to
 * roamingPacksLiveData. A successful response carries the parsed body. An HTTP error carries an
 * ApiError, the server's reason and the status code. A thrown exception is converted with map().
 * postValue is used because the work runs off the main thread.
 */
package net.solroza.airtelsc.ui.roaming.roaming_offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.map
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse
import net.solroza.airtelsc.utils.ApiError

class RoamingOffersViewModel : BaseViewModel() {

    /**
     * Created lazily on first access. The activity observes it before or after calling
     * getRoamingPacks, and LiveData still delivers the latest value.
     */
    val roamingPacksLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun getRoamingPacks() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getRoamingPacks()

                when (response.isSuccessful) {
                    true -> {
                        // A null body makes this cast throw. The catch below then posts a failure
                        // instead.
                        val responseModel = response.body() as RoamingPacksResponse

                        roamingPacksLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                response = responseModel
                            )
                        )
                    }
                    false -> {
                        val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                        // COMMON when the error body is missing, did not parse into a
                        // FailedResponseModel, or has no reason. OTHERS when the server supplied a
                        // reason.
                        val error = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS

                        roamingPacksLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                apiError = error,
                                errorReason = errorResponse?.reason ?: "",
                                responseCode = response.code()
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                // No response code or reason is set here, so observers only get the mapped
                // ApiError.
                roamingPacksLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        apiError = ex.map()
                    )
                )
            }
        }
    }
}
