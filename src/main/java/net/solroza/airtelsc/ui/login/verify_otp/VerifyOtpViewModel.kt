/*
 * Runs the network calls for the OTP login screen and reports each outcome through three LiveData
 * holders, since the methods return nothing. fetchUserInfo clears the user info held on ApiManager
 * and then reloads it. createOTPForLogin and getTokenFromOTP each send a request on the IO
 * dispatcher and switch to Main to post a result. A successful result carries the response body.
 * An unsuccessful response becomes OTHERS with the server's reason when the parsed error body has
 * one, and COMMON with an empty message otherwise. A thrown exception is mapped through
 * getErrorType.
 */
package net.solroza.airtelsc.ui.login.verify_otp

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.getErrorType
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.login.create_otp.FailedLoginModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError

class VerifyOtpViewModel : BaseViewModel() {

    /**
     * live data
     */

    val userInfoLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    /**
     * Receives the result of createOTPForLogin. Because the property is lazy, the holder is
     * created on first access, whether that comes from the observer or from the first post.
     */
    val createOtpLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    /**
     * Receives the result of getTokenFromOTP, with the same lazy creation as the holder above.
     */
    val otpLoginLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }


    /**
     * get user info
     */
    fun fetchUserInfo() {
        // The value is reset on the shared ApiManager before loading, so an earlier value is not
        // kept while this call runs.
        ApiManager.userInfo = null
        ApiManager.loadUserInfo {
            userInfoLiveData.postValue(it)
        }
    }

    /**
     * request an otp for login
     */
    fun createOTPForLogin(mobileNumber: String) {

        // Each call gets a fresh scope that is not tied to the ViewModel, so the request keeps
        // running after the screen goes away. postValue can be called from any thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {

                val result = ApiClient.instance.getApiService().createOTPForLogin(mobileNumber)
                withContext(Dispatchers.Main) {

                    if (result.isSuccessful) {
                        createOtpLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                resultData = result.body()
                            )
                        )
                    } else {
                        // When there is no error body this is null, and the COMMON defaults below
                        // are kept.
                        val failedToCreateOtpModel = result.errorBody()?.parse<FailedLoginModel>()
                        var apiError = ApiError.COMMON
                        var message = ""

                        // For example, a 400 whose body has a reason posts OTHERS with that
                        // reason. A 500 with no body posts COMMON with an empty message and
                        // statusCode 500.
                        if (failedToCreateOtpModel?.reason != null) {
                            apiError = ApiError.OTHERS
                            message = failedToCreateOtpModel.reason
                        }

                        createOtpLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                apiError = apiError,
                                responseMessage = message,
                                statusCode = result.code()
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                // No message or status code is set on this path, so the error type comes from the
                // exception alone.
                createOtpLiveData.postValue(LiveDataModel(isSuccess = false, apiError = e.getErrorType()))
            }
        }
    }

    /**
     * exchange the otp for a login token
     */
    fun getTokenFromOTP(mobileNumber: String, otp: String) {

        // Uses the same success and failure mapping as createOTPForLogin, but posts to
        // otpLoginLiveData.
        CoroutineScope(Dispatchers.IO).launch {
            try {

                val result =
                    ApiClient.instance.getApiService().loginTokenFromOTP(mobileNumber, otp)
                withContext(Dispatchers.Main) {

                    if (result.isSuccessful) {
                        otpLoginLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                resultData = result.body()
                            )
                        )
                    } else {
                        val failedToOTPModel = result.errorBody()?.parse<FailedLoginModel>()
                        var apiError = ApiError.COMMON
                        var message = ""

                        if (failedToOTPModel?.reason != null) {
                            apiError = ApiError.OTHERS
                            message = failedToOTPModel.reason
                        }

                        otpLoginLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                apiError = apiError,
                                responseMessage = message,
                                statusCode = result.code()
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                otpLoginLiveData.postValue(LiveDataModel(isSuccess = false, apiError = e.getErrorType()))
            }
        }
    }


}
