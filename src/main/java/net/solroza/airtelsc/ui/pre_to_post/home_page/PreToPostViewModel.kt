/*
 * Runs the eligibility request on the IO dispatcher and reports the outcome through
 * checkEligibilityLiveData as a LiveDataModel. Each run posts one value: the body on an HTTP
 * success, a parsed error on an HTTP failure, or a mapped error when the request throws.
 */
package net.solroza.airtelsc.ui.pre_to_post.home_page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.mapError
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

class PreToPostViewModel : BaseViewModel() {

    /**
     * Created on first access. Values are sent with postValue because they are written from the IO
     * coroutine, off the main thread.
     */
    val checkEligibilityLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun checkEligibility() {

        logDebug("checkEligibility() called")

        viewModelScope.launch(Dispatchers.IO) {
            try {

                val response = ApiClient.apiService().checkEligibilityAndDetails()

                // The body may be null even on success; the activity then shows its generic error
                // toast.
                if (response.isSuccessful) {
                    checkEligibilityLiveData.postValue(
                        LiveDataModel(
                            isSuccessful = true,
                            response = response.body()
                        )
                    )
                    return@launch
                }

                val failedResponse =
                    response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                // A parsed reason selects ApiError.OTHERS and becomes the message. A missing error
                // body, a result that is not a FailedResponseModel, or a null reason gives
                // ApiError.COMMON with an empty message.
                val apiError =
                    if (failedResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS

                checkEligibilityLiveData.postValue(
                    LiveDataModel(
                        isSuccessful = false,
                        error = apiError,
                        errorMessage = failedResponse?.reason ?: "",
                        errorCode = response.code()
                    )
                )

            } catch (e: Exception) {
                // Any exception from the request or from parsing the error body is converted by
                // mapError. No message or code is set in this case.
                checkEligibilityLiveData.postValue(
                    LiveDataModel(
                        isSuccessful = false,
                        error = e.mapError()
                    )
                )
            }
        }
    }

}
