/*
 * Performs the two network calls of the deletion OTP flow on the IO dispatcher and publishes each
 * outcome as a LiveDataModel on its own LiveData. Both methods map results the same way. A
 * successful response becomes success. A non-2xx response has its error body parsed as
 * FailedResponseModel, which supplies the message and the HTTP code. A thrown exception gets its
 * type from ErrorMapper, with no message or code. postValue is used because results are produced
 * off the main thread.
 */
package net.solroza.airtelsc.ui.deleteaccount.otpverification

import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

import androidx.lifecycle.MutableLiveData

class DeleteAccountOtpVerifyVM : BaseViewModel() {

    /**
     * Created on first access. The fragment observes these, and each call produces exactly one
     * posted model.
     */
    val requestOtpLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val verifyOtpLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    /**
     * Runs in viewModelScope, so the call is cancelled when the view model is cleared.
     */
    fun requestOtpForAccountDeletion() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.instance.apiService().requestOtpForAccountDeletion()

                if (response.isSuccessful) {
                    val model = LiveDataModel(success = true)
                    requestOtpLiveData.postValue(model)
                } else {
                    val errorBody = response.errorBody()
                    val responseModel =
                        errorBody?.let {
                            ResponseBodyParser.parseBody(
                                it,
                                FailedResponseModel::class.java
                            )
                        } as? FailedResponseModel
                    val apiError =
                        if (responseModel?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    // The empty fallback makes the fragment's isNotBlank filter show no toast.
                    val errorMessage = responseModel?.reason ?: ""
                    val model = LiveDataModel(
                        success = false, errorType = apiError, errorMessage = errorMessage,
                        errorCode = response.code()
                    )
                    requestOtpLiveData.postValue(model)
                }
            } catch (throwable: Exception) {
                // Network and parsing exceptions end here. No errorMessage or errorCode is passed,
                // so the UI only dismisses its loader.
                val apiError = ErrorMapper.toApiError(throwable)
                val model = LiveDataModel(success = false, errorType = apiError)
                requestOtpLiveData.postValue(model)
            }
        }
    }

    fun verifyAndDeleteAccount(otp: String, reasonText: String) {
        // The call is launched in a new CoroutineScope on IO rather than in viewModelScope.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            try {
                val response = ApiClient.instance.apiService().verifyAndDeleteAccount(otp,
                    reasonText)
                // The response is mapped on the main thread. postValue still defers delivery to a
                // later pass of the main loop.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // The response body is passed through as data and may be null.
                        val model = LiveDataModel(success = true, data = body)
                        verifyOtpLiveData.postValue(model)
                    } else {
                        val errorBody = response.errorBody()
                        val responseModel =
                            errorBody?.let {
                                ResponseBodyParser.parseBody(
                                    it,
                                    FailedResponseModel::class.java
                                )
                            } as? FailedResponseModel
                        val apiError =
                            if (responseModel?.reason == null) ApiError.COMMON else ApiError.OTHERS
                        val errorMessage = responseModel?.reason ?: ""
                        val model = LiveDataModel(
                            success = false,
                            errorType = apiError,
                            errorMessage = errorMessage,
                            errorCode = response.code()
                        )
                        verifyOtpLiveData.postValue(model)
                    }
                }
            } catch (throwable: Exception) {
                // Mapped the same way as in requestOtpForAccountDeletion, so a failed verification
                // carries only an error type.
                val apiError = ErrorMapper.toApiError(throwable)
                val model = LiveDataModel(success = false, errorType = apiError)
                verifyOtpLiveData.postValue(model)
            }

        }
    }
}
