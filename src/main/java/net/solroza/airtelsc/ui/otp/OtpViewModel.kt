/*
 * Runs the network requests behind the OTP screen and publishes each outcome to its own LiveData.
 * The requests are OTP login, token exchange, user info, profile update, balance-transfer OTP
 * check and e-bill email verification. Each request method starts a coroutine on Dispatchers.IO in
 * a new CoroutineScope and calls ApiClient.instance. It then switches to Dispatchers.Main to read
 * the Retrofit-style response and posts one LiveDataModel: isSuccess plus content on success, or
 * error details on failure. Exceptions from the call are turned into an error value by
 * mapThrowable. The methods share no state besides these LiveData fields, so they can be called in
 * any order.
 */
package net.solroza.airtelsc.ui.otp

import net.solroza.airtelsc.networking.utils.createOTPForLogin
import net.solroza.airtelsc.networking.utils.loginTokenFromOTP
import net.solroza.airtelsc.networking.utils.updateProfile
import net.solroza.airtelsc.networking.utils.verifyBalanceTransferRequest
import net.solroza.airtelsc.networking.utils.verifyEBillEmail
import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.mapThrowable
import net.solroza.airtelsc.extension.parseErrorBody
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.login.create_otp.FailedLoginModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError

class OtpViewModel : BaseViewModel() {

    /**
     * Each LiveData is built lazily on first access and then reused, so observers and request
     * methods always see the same instance; each finished request posts exactly one LiveDataModel
     * to its field.
     */
    val createOtpLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val otpLoginLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val userInfoLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val updateProfileLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val verifyBalanceTransferLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val verifyEBillEmailLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * On success the whole response body becomes content. On failure the error body is read as
     * FailedLoginModel, and its reason decides both the error kind and the message shown.
     */
    fun createOTPForLogin(mobileNumber: String) {

        CoroutineScope(Dispatchers.IO).launch {

            try {
                val response = ApiClient.instance.createOTPForLogin(msisdn = mobileNumber)

                // postValue can be called from any thread and delivers on the main thread, so it
                // works the same inside this Main block and in the catch block, which still runs
                // on IO.
                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        createOtpLiveData.postValue(
                            LiveDataModel(isSuccess = true, content = response.body())
                        )
                    } else {

                        // The safe cast gives null when there is no error body or when parsing
                        // does not produce a FailedLoginModel; both cases then fall into the
                        // COMMON branch below.
                        val errorBodyModel =
                            response.errorBody()?.parseErrorBody(FailedLoginModel::class.java) as? FailedLoginModel

                        // A known reason yields OTHERS with that reason as the message, e.g.
                        // reason "Invalid number" posts OTHERS with "Invalid number". A missing
                        // model or a null reason yields COMMON with an empty message.
                        val apiError = if(errorBodyModel?.reason == null) ApiError.COMMON else ApiError.OTHERS
                        val requestFailedMsg = errorBodyModel?.reason ?: ""

                        createOtpLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                errorThrowable = apiError,
                                requestFailedMsg = requestFailedMsg
                            )
                        )

                    }
                }

            } catch (e: Exception) {
                // Anything thrown by the request or by parsing the response lands here. Only
                // errorThrowable is set, with no message or HTTP code.
                createOtpLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorThrowable = mapThrowable(e)
                    )
                )
            }
        }

    }

    /**
     * Delegates to ApiManager.loadUserInfo and forwards whatever model its callback receives,
     * unchanged, to userInfoLiveData.
     */
    fun fetchUserInfo() {
        ApiManager.loadUserInfo {
            userInfoLiveData.postValue(it)
        }
    }

    /**
     * Works like createOTPForLogin, but on success it posts only the body's content field, which
     * is null when the body itself is null.
     */
    fun getTokenFromOTP(mobileNumber: String, otp: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    ApiClient.instance.loginTokenFromOTP(msisdn = mobileNumber, otp = otp)

                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        otpLoginLiveData.postValue(
                            LiveDataModel(isSuccess = true, content = response.body()?.content)
                        )
                    } else {

                        // Failures use the same FailedLoginModel mapping as createOTPForLogin: a
                        // reason gives OTHERS with that text, otherwise COMMON with an empty
                        // message.
                        val errorBodyModel =
                            response.errorBody()?.parseErrorBody(FailedLoginModel::class.java) as? FailedLoginModel

                        val apiError = if(errorBodyModel?.reason == null) ApiError.COMMON else ApiError.OTHERS
                        val requestFailedMsg = errorBodyModel?.reason ?: ""

                        otpLoginLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                errorThrowable = apiError,
                                requestFailedMsg = requestFailedMsg
                            )
                        )

                    }
                }

            } catch (e: Exception) {
                otpLoginLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorThrowable = mapThrowable(e)
                    )
                )
            }
        }
    }

    /**
     * Every field is optional. Strings default to empty and nullable ones to null, so callers pass
     * only the values they want to change.
     */
    fun updateProfile(
        nickname: String = "",
        encodeBase64ImageValue: String = "",
        imageName: String = "",
        imageExt: String = "",
        socialNetworkUid: String = "",
        gender: String? = null,
        provider: String = "",
        googleToken: String? = null,
        email: String? = null,
        dateOfBirth: String? = null
    ) {

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Arguments are passed by position, so their order must match ApiClient's
                // updateProfile signature. Note that gender goes before socialNetworkUid here,
                // unlike in this method's own parameter list.
                val response =
                    ApiClient.instance.updateProfile(
                        nickname,
                        encodeBase64ImageValue,
                        imageName,
                        imageExt,
                        gender,
                        socialNetworkUid,
                        provider,
                        googleToken,
                        email,
                        dateOfBirth
                    )

                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        updateProfileLiveData.postValue(LiveDataModel(true, content = response.body()))
                    } else {
                        // Unlike the login calls, a failure keeps the HTTP status code and the raw
                        // error body text without parsing it; errorThrowable stays unset.
                        updateProfileLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                httpErrorCode = response.code(),
                                requestFailedMsg = response.errorBody()?.string()
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                updateProfileLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false, errorThrowable = mapThrowable(e)
                    )
                )
            }
        }

    }

    /**
     * On failure the error body is parsed as SuccessResponse. Its reason becomes the message, and
     * the HTTP status goes in httpErrorCode.
     */
    fun verifyBalanceTransferRequest(otp: String) {

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    ApiClient.instance.verifyBalanceTransferRequest(otp)

                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        verifyBalanceTransferLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                content = response.body()
                            )
                        )
                    } else {

                        // The message is null when the body is absent or cannot be read as a
                        // SuccessResponse; no fallback text is supplied.
                        val errorBodyModel =
                            response.errorBody()?.parseErrorBody(SuccessResponse::class.java) as? SuccessResponse

                        verifyBalanceTransferLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                httpErrorCode = response.code(),
                                requestFailedMsg = errorBodyModel?.reason
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                verifyBalanceTransferLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorThrowable = mapThrowable(e)
                    )
                )
            }
        }
    }

    /**
     * Follows the same success and failure mapping as verifyBalanceTransferRequest, but sends the
     * email verification code and posts to verifyEBillEmailLiveData.
     */
    fun verifyEBillEmail(verificationCode: String) {

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    ApiClient.instance.verifyEBillEmail(verificationCode)

                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        verifyEBillEmailLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                content = response.body()
                            )
                        )
                    } else {

                        val errorBodyModel =
                            response.errorBody()?.parseErrorBody(SuccessResponse::class.java) as? SuccessResponse

                        verifyEBillEmailLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                httpErrorCode = response.code(),
                                requestFailedMsg = errorBodyModel?.reason
                            )
                        )
                    }
                }

            } catch (e: Exception) {
                // A thrown exception gives a model with only errorThrowable set, so observers must
                // check both httpErrorCode and errorThrowable to tell failure kinds apart.
                verifyEBillEmailLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        errorThrowable = mapThrowable(e)
                    )
                )
            }
        }
    }

}
