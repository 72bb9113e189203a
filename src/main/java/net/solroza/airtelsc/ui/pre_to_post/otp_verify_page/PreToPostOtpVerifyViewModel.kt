/*
 * Makes the two OTP network calls for the activity and publishes each result through its own
 * LiveData. Each call launches in viewModelScope on the IO dispatcher and posts a LiveDataModel.
 * On success the model carries the response body. On an error response it carries the reason
 * parsed from the error body and the HTTP code. On a thrown exception it carries a message built
 * from that exception. Because the work is tied to viewModelScope, it is cancelled when the view
 * model is cleared.
 */
package net.solroza.airtelsc.ui.pre_to_post.otp_verify_page

import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.parseAs
import net.solroza.airtelsc.extension.processErrorBody
import net.solroza.airtelsc.extension.toErrorMessage
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse

class PreToPostOtpVerifyViewModel :
    BaseViewModel() {

    /**
     * Created on first use, so the API service is fetched only when a call is made.
     */
    private val mApiInterface by lazy { ApiClient.getApiService() }
    /**
     * Observed by the activity; each send or resend posts one value here unless the response is
     * null.
     */
    val sendOtpLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val verifyOtpLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun sendOtp() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mApiInterface.preToPostSendOtp()
                // A null response posts nothing, so an observer waiting on this call, such as the
                // activity's loader, gets no update.
                if (response != null) {
                    when {
                        response.isSuccessful() -> {
                            sendOtpLiveData.setOrPostValue(LiveDataModel(success = true, response = response.body()))
                        }
                        else -> {
                            // If the error body is absent or does not parse to a SuccessResponse,
                            // errResp is null and the posted errorMessage is null, while the HTTP
                            // code is still kept.
                            val errResp = response
                                .errorBody()
                                ?.parseAs(SuccessResponse::class.java) as? SuccessResponse
                            sendOtpLiveData.setOrPostValue(
                                LiveDataModel(
                                    success = false,
                                    errorMessage = errResp?.reason,
                                    responseCode = response.code()
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the call or by parsing ends here and is reported through
                // the same LiveData, so the observer gets every outcome on one channel.
                sendOtpLiveData.setOrPostValue(LiveDataModel(false, e.toErrorMessage()))
                e.printStackTrace()
            }
        }
    }

    fun verifyOtp(otp: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The code is passed as entered; the activity has already checked that it is six
                // characters long.
                val response = mApiInterface.preToPostVerifyOtp(otp)
                if (response != null) {
                    when {
                        response.isSuccessful() -> {
                            verifyOtpLiveData.setOrPostValue(LiveDataModel(success = true, response = response.body()))
                        }
                        else -> {
                            val errResp = response.errorBody()
                                ?.parseAs(SuccessResponse::class.java) as? SuccessResponse

                            // Unlike in sendOtp, the error body also goes to processErrorBody
                            // after its reason is parsed.
                            response.errorBody().processErrorBody()

                            verifyOtpLiveData.setOrPostValue(
                                LiveDataModel(
                                    success = false,
                                    errorMessage = errResp?.reason,
                                    responseCode = response.code()
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // As in sendOtp, an exception becomes an unsuccessful model on this LiveData.
                verifyOtpLiveData.setOrPostValue(LiveDataModel(false, e.toErrorMessage()))
                e.printStackTrace()
            }
        }
    }
}
