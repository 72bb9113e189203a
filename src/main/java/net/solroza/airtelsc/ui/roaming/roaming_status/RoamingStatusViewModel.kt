/*
 * Fetches the roaming status on the IO dispatcher and publishes one LiveDataModel per call to
 * roamingStatusLiveData. A successful HTTP response carries its body. An unsuccessful one carries
 * an ApiError, the server's reason text and the HTTP code. A thrown exception is turned into an
 * error through ErrorMapper.
 */
package net.solroza.airtelsc.ui.roaming.roaming_status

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
import net.solroza.airtelsc.model.roaming.RoamingStatusResponse
import net.solroza.airtelsc.utils.ApiError

class RoamingStatusViewModel : BaseViewModel() {

    /**
     * The LiveData is created on first access.
     */
    val roamingStatusLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun getRoamingStatus() {
        // The request runs off the main thread, so results go out with postValue. Several posts
        // made before the main thread handles them collapse to the last one.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.instance.apiService.getRoamingStatus()

                if (response.isSuccessful) {
                    // A null body makes this cast throw, and the catch below turns that into an
                    // error model.
                    val body = response.body() as RoamingStatusResponse
                    roamingStatusLiveData.postValue(
                        LiveDataModel(
                            status = true,
                            response = body
                        )
                    )
                } else {
                    // as? yields null when parsing gives no FailedResponseModel, which is then
                    // treated as having no reason.
                    val failedModel =
                        response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                    // With no reason the model gets ApiError.COMMON and an empty customError, and
                    // with a reason it gets OTHERS and that text. For example, a 500 with an
                    // unparsable body posts COMMON, "" and 500.
                    roamingStatusLiveData.postValue(
                        LiveDataModel(
                            status = false,
                            error = if (failedModel?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                            customError = failedModel?.reason ?: "",
                            errorCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Network, parsing and cast failures all end here, and this path sets no
                // errorCode.
                roamingStatusLiveData.postValue(LiveDataModel(status = false, error = ErrorMapper.map(e)))
            }
        }
    }

}
