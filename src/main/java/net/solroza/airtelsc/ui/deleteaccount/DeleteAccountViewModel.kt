/*
 * Sends the delete-account feedback to the server through two endpoints, removeToken and rating,
 * each taking a rating and a comment. Each call has its own LiveData: it posts loading at once,
 * runs the request on the IO dispatcher inside viewModelScope, and then posts either success with
 * the possibly null body or an error with a message. The two calls differ only in how that error
 * message is built.
 */
package net.solroza.airtelsc.ui.deleteaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.R

class DeleteAccountViewModel : BaseViewModel() {

    val removeUserTokenLiveData by lazy { MutableLiveData<Resource<SuccessResponse?>>() }
    fun proceedToUserLogout(rating: Int, comment: String) {
        // Loading is posted before the coroutine starts, so observers see it first; postValue is
        // used throughout because the later updates come from an IO thread.
        removeUserTokenLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.instance.apiService().removeToken(rating, comment)
                if (response.isSuccessful) {
                    removeUserTokenLiveData.postValue(Resource.success(response.body()))
                    // Leaves the coroutine so that the error post below runs only for unsuccessful
                    // responses.
                    return@launch
                }
                removeUserTokenLiveData.postValue(Resource.error(null, msg = ErrorMapper.parseErrorBody(response.errorBody())))
            } catch (e: Exception) {
                // Network failures, and any exception thrown by the call or by the error-body
                // parsing, end here with the generic message.
                removeUserTokenLiveData.postValue(
                    Resource.error(
                        null,
                        msg = AppManager.instance.getString(
                            R.string.text_something_went_wrong
                        )
                    )
                )
                e.printStackTrace()
            }
        }
    }

    val userRatingLiveData by lazy { MutableLiveData<Resource<SuccessResponse?>>() }
    fun userRating(rating: Int, comment: String) {

        userRatingLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.instance.apiService().rating(rating, comment)
                if (response.isSuccessful) {
                    userRatingLiveData.postValue(Resource.success(response.body()))
                    return@launch
                }

                // The error body is parsed as FailedResponseModel; a missing body, a result of
                // another type or a null reason all give an empty message.
                userRatingLiveData.postValue(
                    Resource.error(
                        null,
                        msg = (response.errorBody()?.
                        let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) }
                                as? FailedResponseModel)
                            ?.reason ?: ""
                    )
                )
            } catch (e: Exception) {
                userRatingLiveData.postValue(
                    Resource.error(
                        null,
                        msg = AppManager.instance.getString(
                            R.string.something_went_wrong
                        )
                    )
                )
            }
        }

    }

}
