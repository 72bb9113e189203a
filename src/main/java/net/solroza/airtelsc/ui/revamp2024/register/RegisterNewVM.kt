/*
 * Runs the registration screen's network calls and exposes each result through its own LiveData of
 * LiveDataModel. User info and navigation settings come through ApiManager callbacks. Profile
 * updates and social account checks make their own HTTP calls on an IO coroutine in
 * viewModelScope, so they are cancelled when the ViewModel is cleared. Each call posts one
 * LiveDataModel: success with the response body, or failure with an ApiError, a message and a
 * status code.
 */
package net.solroza.airtelsc.ui.revamp2024.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.parseResponseBody
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError

class RegisterNewVM : BaseViewModel() {

    val userInfoLiveData by lazy { MutableLiveData<LiveDataModel>() }
    /**
     * Posts whatever LiveDataModel ApiManager hands back, unchanged; postValue lets the callback
     * arrive on any thread.
     */
    fun fetchUserInfo() {
        ApiManager.loadUserInfo { userInfoLiveData.postValue(it) }
    }

    /**
     * Every argument defaults to empty, or to null for googleToken, so callers can pass by name
     * only the fields they set.
     */
    fun updateProfile(
        nickName: String = "",
        encodeBase64ImageValue: String = "",
        imageName: String = "",
        imageExt: String = "",
        email: String = "",
        socialNetworkUid: String = "",
        provider: String = "",
        googleToken: String? = null
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiInterface = ApiClient.getApiService()
                // Arguments are positional, so their order must match the service method's: email
                // goes after googleToken here, and the last three slots are always null.
                val response = apiInterface.updateProfile(
                    nickName, encodeBase64ImageValue, imageName,
                    imageExt, socialNetworkUid, provider, googleToken, email,
                    null, null, null
                )
                if (response.isSuccessful) {
                    updateProfileLiveData.postValue(
                        LiveDataModel(
                            true,
                            response = response.body()
                        )
                    )
                } else {
                    // The error body is only parsed when the server sent one
                    val responseError: FailedResponseModel? =
                        response.errorBody()?.let {
                            // The as? cast turns a result of any other type into null, which the
                            // code below treats the same as a missing body.
                            parseResponseBody(it, FailedResponseModel::class.java)
                        } as? FailedResponseModel
                    // Example: a 4xx response whose body has a reason gives OTHERS, with that
                    // reason as the message. No body, an unparsable body or a null reason gives
                    // COMMON with an empty message. The HTTP status code is kept in both cases.
                    updateProfileLiveData.postValue(
                        LiveDataModel(
                            false,
                            apiError = if (null == responseError?.reason) ApiError.COMMON else ApiError.OTHERS,
                            message = responseError?.reason ?: "",
                            statusCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                // Network and parsing exceptions are not rethrown; ErrorMapper turns them into the
                // error that is posted as a failure.
                updateProfileLiveData.postValue(LiveDataModel(false, ErrorMapper.handle(e)))
            }
        }

    }

    val updateProfileLiveData by lazy { MutableLiveData<LiveDataModel>() }

    val validateSocialAccountLiveData by lazy { MutableLiveData<LiveDataModel>() }
    fun checkSocialNetworkStatus(
        socialNetworkID: String,
        providerName: String
    ) {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiInterface = ApiClient.getApiService()
                // Uses the same success and failure mapping as updateProfile, but posts to
                // validateSocialAccountLiveData.
                val response = apiInterface.getSocialAccountStatus(socialNetworkID, providerName)
                if (response.isSuccessful) {
                    validateSocialAccountLiveData.postValue(
                        LiveDataModel(
                            true,
                            response = response.body()
                        )
                    )
                } else {
                    // The error body is only parsed when the server sent one
                    val responseError: FailedResponseModel? =
                        response.errorBody()?.let {
                            parseResponseBody(it, FailedResponseModel::class.java)
                        } as? FailedResponseModel
                    validateSocialAccountLiveData.postValue(
                        LiveDataModel(
                            false,
                            apiError = if (null == responseError?.reason) ApiError.COMMON else ApiError.OTHERS,
                            message = responseError?.reason ?: "",
                            statusCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                validateSocialAccountLiveData.postValue(LiveDataModel(false, ErrorMapper.handle(e)))
            }

        }

    }

    val appNavigationSettingsLiveData by lazy { MutableLiveData<LiveDataModel>() }
    fun loadAppNavigationSettingsData() {
        // As in fetchUserInfo, the callback's result is posted as is.
        ApiManager.getAppNavigationSettingsData { appNavigationSettingsLiveData.postValue(it) }
    }
}
