/*
 * Sends feedback text to the server and reports the outcome through feedbackLiveData. sendFeedback
 * starts a background coroutine that calls postFeedback with a callback posting each result to the
 * LiveData. postFeedback lets only one request run at a time and makes the call on the IO
 * dispatcher. It wraps success, an HTTP error or an exception in a LiveDataModel, and keeps the
 * last successful body until clearFeedback resets it.
 */
package net.solroza.airtelsc.ui.customer_service.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.networking.ApiClient

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.ApiService
import net.solroza.robisc.model.customer_service.CustomerFeedbackResponse

class CustomerServiceFeedbackViewModel : BaseViewModel() {

    /**
     * Body of the latest successful response; written on the IO thread and set to null by
     * clearFeedback.
     */
    private var feedbackResponseModel: CustomerFeedbackResponse? = null
    /**
     * Volatile because the finally block clears it outside the lock, and other threads must see
     * that reset.
     */
    @Volatile
    private var isFeedbackApiRunning = false

    private val apiService: ApiService by lazy {
        ApiClient.apiService()
    }

    val feedbackLiveData by lazy { MutableLiveData<LiveDataModel>() }

    override fun onCleared() {
        super.onCleared()
        logDebug("onCleared() called", TAG)
    }

    private fun postFeedback(
        description: String,
        feedbackApiCallback: ((galaxy: LiveDataModel) -> Unit)? = null
    ) {
        // Checking and setting under one lock stops two close calls from both passing. For
        // example, call A sets the flag and call B then sees true and returns without invoking its
        // callback, so nothing is posted for B.
        synchronized(this) {
            // Ignore new requests while one is still in flight
            if (isFeedbackApiRunning) {
                return
            }
            isFeedbackApiRunning = true
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.sendFeedback(description)
                    if (response.isSuccessful) {
                        feedbackResponseModel = response.body()

                        // The message uses errorSpcMessage and falls back to status when that is
                        // null; both may be null.
                        feedbackApiCallback?.invoke(
                            LiveDataModel(
                                isSuccessful = true,
                                message = feedbackResponseModel?.errorSpcMessage
                                    ?: feedbackResponseModel?.status,
                                response = feedbackResponseModel,
                            )
                        )
                    } else {
                        // A non-2xx response carries the parsed error body text and the HTTP
                        // status code.
                        feedbackApiCallback?.invoke(
                            LiveDataModel(
                                isSuccessful = false,
                                message = ErrorMapper.parseErrorBody(response.errorBody()),
                                errorCode = response.code()
                            )
                        )
                    }
                } catch (ex: Exception) {
                    feedbackApiCallback?.invoke(
                        LiveDataModel(isSuccessful = false)
                    )
                    ex.printStackTrace()
                } finally {
                    // Runs after success, error or exception, so the next sendFeedback call is
                    // accepted.
                    isFeedbackApiRunning = false
                }
            }
        }
    }

    fun clearFeedback() {
        feedbackResponseModel = null
    }

    fun sendFeedback(description: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postFeedback(description) {
                    // postValue is needed because this callback runs on an IO thread, not the main
                    // thread.
                    feedbackLiveData.postValue(it)
                }
            } catch (e: Exception) {
                feedbackLiveData.postValue(LiveDataModel(isSuccessful = false, message = ""))
                e.printStackTrace()
            }
        }
    }
}
