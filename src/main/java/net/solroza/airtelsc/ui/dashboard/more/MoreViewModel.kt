/*
 * Backs the More screen with two LiveData streams: one carries the recommended-app list and the
 * other carries the state of a sign-out request. fetchRecommendedApps answers from the model
 * ApiManager already holds, and asks ApiManager to load the list only when none is held.
 * proceedToUserSignOut publishes a loading state first, then calls removeToken in a coroutine and
 * publishes either success or error, so observers see loading before any result.
 */
package net.solroza.airtelsc.ui.dashboard.more

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.GlobalVariable

class MoreViewModel : BaseViewModel() {

    val recommendedAppsLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val removeUserTokenLiveData: MutableLiveData<Resource<SuccessResponse>> by lazy { MutableLiveData<Resource<SuccessResponse>>() }

    fun fetchRecommendedApps() {
        // A held model is wrapped as a successful result and the method returns, so no load starts
        // when the data is already present.
        ApiManager.getFavouriteAppModel()?.let {
            recommendedAppsLiveData.setOrPostValue(LiveDataModel(isSuccess = true, data = it))
            return
        }

        ApiManager.loadFavAppList {
            recommendedAppsLiveData.setOrPostValue(it)
        }
    }

    fun proceedToUserSignOut(rating: Int, comment: String) {
        GlobalVariable.deepLink = ""
        removeUserTokenLiveData.setOrPostValue(Resource.loading(null))

        // The network call runs on the IO dispatcher inside the ViewModel's scope, so it is
        // cancelled if the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiResponse = ApiClient.getApiService().removeToken(rating, comment)

                if (apiResponse.isSuccessful) {
                    removeUserTokenLiveData.setOrPostValue(Resource.success(apiResponse.body()))
                } else {
                    // For an unsuccessful reply, the error body is parsed into
                    // FailedResponseModel; a missing body or a result of another type leaves the
                    // model null, and the reason then falls back to an empty string.
                    val failedResponseModel = apiResponse.errorBody()?.let { errorBody ->
                        ResponseBodyParser.parse(
                            errorBody,
                            FailedResponseModel::class.java
                        )
                    } as? FailedResponseModel

                    val reason = failedResponseModel?.reason ?: ""
                    removeUserTokenLiveData.setOrPostValue(Resource.error(null, reason))
                }

            } catch (exception: Exception) {
                // Any thrown exception, network failures included, is reported with a generic
                // localized message rather than the exception's own text.
                val message = AppManager.getInstance()
                    .getString(R.string.something_went_wrong)

                removeUserTokenLiveData.setOrPostValue(Resource.error(null, message))
                exception.printStackTrace()
            }
        }
    }
}
