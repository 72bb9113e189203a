/*
 * Runs the two steps of OTP login against the API service: requesting an OTP for a mobile number,
 * then exchanging the number and OTP for a login response. Each call runs in a coroutine on the IO
 * dispatcher. It reports its outcome only through its own LiveData as a LiveDataModel, so
 * observers tell success from failure by isSuccess.
 */
package net.solroza.airtelsc.ui.login.mobile_number_verify_dialog

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.asApiError
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.login.create_otp.FailedLoginModel
import net.solroza.airtelsc.utils.ApiError

class MobileNumberVerifyVM : BaseViewModel() {

    /**
     * Receives one LiveDataModel per createOTPForLogin call; on success it carries only isSuccess
     * true and no data.
     */
    val createOtpLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Receives the getTokenFromOTP results; on success data holds response.body(), which Retrofit
     * leaves null when there is no body.
     */
    val otpLoginLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun createOTPForLogin(mobileNumber: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    ApiClient.getApiService().createOTPForLogin(mobileNumber)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        createOtpLiveData.postValue(LiveDataModel(true))
                    } else {
                        // The model is null when there is no error body or when the safe cast
                        // rejects the parsed result.
                        val model = response.errorBody()?.parse(FailedLoginModel::class.java) as? FailedLoginModel

                        // A reason from the server gives OTHERS with that text; otherwise the
                        // error is COMMON with an empty message. For example, a 500 with an
                        // unparseable body posts COMMON, "" and code 500.
                        val errorType = if (model?.reason == null) ApiError.COMMON else ApiError.OTHERS
                        val errorMessage = model?.reason ?: ""

                        createOtpLiveData.postValue(
                            LiveDataModel(isSuccess = false, error = errorType, errorMessage = errorMessage, errorCode = response.code())
                        )
                    }
                }

            } catch (exception: Exception) {
                // Any exception from the request or the handling above is mapped through
                // asApiError, and no message or code is set.
                createOtpLiveData.postValue(LiveDataModel(isSuccess = false, error = exception.asApiError))
            }
        }
    }

    fun getTokenFromOTP(mobileNumber: String, otp: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    ApiClient.getApiService().loginTokenFromOTP(mobileNumber, otp)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {

                        otpLoginLiveData.postValue(LiveDataModel(isSuccess = true, data = response.body()))
                    } else {
                        val model = response.errorBody()?.parse(FailedLoginModel::class.java) as? FailedLoginModel

                        val errorType = if (model?.reason == null) ApiError.COMMON else ApiError.OTHERS
                        val errorMessage = model?.reason ?: ""

                        otpLoginLiveData.postValue(
                            LiveDataModel(isSuccess = false, error = errorType, errorMessage = errorMessage, errorCode = response.code())
                        )
                    }
                }

            } catch (exception: Exception) {
                otpLoginLiveData.postValue(LiveDataModel(isSuccess = false, error = exception.asApiError))
            }
        }
    }
}
