/*
 * Runs the login screen's network calls (requesting an OTP, loading user info and exchanging a
 * social account credential for a token) and publishes each outcome as a LiveDataModel on its own
 * LiveData. Each call launches in viewModelScope on the IO dispatcher, so values are delivered
 * with postValue rather than set directly. Failures from the OTP and social-token calls split the
 * same way: a non-2xx response is parsed into FailedResponseModel, and a thrown exception goes
 * through ErrorMapper. The methods share no state beyond their separate LiveData fields.
 */
package net.solroza.airtelsc.ui.revamp2024

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.utils.SingleLiveEvent

class FragmentLoginNewVM : BaseViewModel() {

    val createOtpLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val userInfoLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val tokenFromSocialAccountLiveData: SingleLiveEvent<LiveDataModel> by lazy { SingleLiveEvent() }

    fun createOTPForLogin(mobileNumber: String) {
        // Work runs on an IO thread, so results must go through postValue; LiveData's setValue
        // requires the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().createOTPForLogin(mobileNumber)
                if (response.isSuccessful) {
                    createOtpLiveData.postValue(LiveDataModel(isSuccess = true))
                } else {
                    // A missing error body, or one that does not parse as FailedResponseModel,
                    // leaves errorResponse null through the safe cast.
                    val errorResponse =
                        response.errorBody()?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel
                    // A reason of "Invalid number" with HTTP 400 gives OTHERS, that message and
                    // code 400; without a reason the result is COMMON with an empty message.
                    val apiError = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    createOtpLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            apiError = apiError,
                            apiResponseMessage = errorResponse?.reason ?: "",
                            apiStatusCode = response.code()
                        )
                    )
                }
            } catch (ex: Exception) {
                // An exception carries no HTTP response, so only the mapped error is set and the
                // status code and message keep LiveDataModel's defaults.
                val apiError: ApiError = ErrorMapper.toApiError(ex)
                createOtpLiveData.postValue(LiveDataModel(isSuccess = false, apiError = apiError))
            }
        }
    }

    fun fetchUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // ApiManager produces the LiveDataModel itself, and the callback posts it unchanged.
            ApiManager.loadUserInfo { userInfoData -> userInfoLiveData.postValue(userInfoData) }
        }
    }

    fun getTokenFromSocialAccount(uId: String, token: String, provider: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().createTokenFromSocialAccount(uId, token, provider)
                if (response.isSuccessful) {
                    tokenFromSocialAccountLiveData.postValue(
                        LiveDataModel(
                            isSuccess = true,
                            tokenResponse = response.body()
                        )
                    )
                } else {
                    val errorResponse = response.errorBody()?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel
                    // Follows the same reason-based split as the OTP failure path.
                    val apiError = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    tokenFromSocialAccountLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            apiError = apiError,
                            apiResponseMessage = errorResponse?.reason ?: "",
                            apiStatusCode = response.code()
                        )
                    )
                }
            } catch (ex: Exception) {
                val apiError: ApiError = ErrorMapper.toApiError(ex)
                tokenFromSocialAccountLiveData.postValue(LiveDataModel(isSuccess = false, apiError = apiError))
            }
        }
    }

}
