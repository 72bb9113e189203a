/*
 * Profile-screen state holder that runs network requests in viewModelScope coroutines on the IO
 * dispatcher and reports each outcome through its own LiveData field, which the UI observes. Most
 * request methods wrap a Retrofit-style response in a LiveDataModel. A 2xx body becomes
 * success=true; otherwise the error body is parsed into an ApiError type, message and HTTP code,
 * and a thrown exception is mapped by ErrorMapper. Logout reports through a Resource instead,
 * posting loading before success or error. The Airtel treat result goes through a private
 * callback-based fetch and is re-checked against its statusMessage before posting.
 */
package net.solroza.airtelsc.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.AirtelTreatResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.networking.ApiService
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.utils.GlobalVariable

class ProfileViewModel : BaseViewModel() {

    /**
     * Read-only view of _showProfileEdit; the getter reads the backing field at access time, so
     * declaring it below is fine.
     */
    val showProfileEditLiveData: LiveData<Boolean>
        get() = _showProfileEdit

    private val _showProfileEdit = MutableLiveData<Boolean>()
    /**
     * Each result LiveData is created lazily on first access; results arrive through postValue
     * because they are set from IO threads.
     */
    val updateProfileLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val validateSocialAccountLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val airtelTreatLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val removeUserTokenLiveData: MutableLiveData<Resource<SuccessResponse>> by lazy { MutableLiveData() }
    val unbindSocialAccountLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val userInfoLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    /**
     * Only getAirtelTreat uses this field; the other request methods declare a local apiService
     * from ApiClient that shadows it.
     */
    private val apiService: ApiService by lazy {
        ApiClient.instance.apiService()
    }

    fun proceedToUserLogout(rating: Int, comment: String) {

        // The deep link is cleared before the request is sent, so it is gone whether or not logout
        // succeeds.
        GlobalVariable.deepLink = ""

        // Loading is posted before the coroutine starts. postValue keeps only the latest pending
        // value, so a very fast response can replace loading before observers see it.
        removeUserTokenLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiService = ApiClient.instance.apiService()
                val response = apiService.removeToken(rating, comment)
                if (response.isSuccessful) {
                    removeUserTokenLiveData.postValue(Resource.success(response.body()))
                } else {
                    // On a non-2xx response, the message mapped from the error body is posted with
                    // null data.
                    val dataError = ErrorMapper.mapErrorBody(response.errorBody())
                    removeUserTokenLiveData.postValue(Resource.error(null, dataError))
                }

            } catch (e: Exception) {
                // Any exception, such as a network or parsing failure, is reported with the
                // generic localized "something went wrong" text.
                val errorResponseModel =
                    AppManager.instance.getString(R.string.text_something_went_wrong)
                removeUserTokenLiveData.postValue(Resource.error(null, errorResponseModel))
                e.printStackTrace()
            }
        }
    }

    /**
     * The fetch starts its own coroutine and returns at once, and it catches its own exceptions,
     * so callers learn the outcome only through the callback. The callback runs on an IO thread.
     * With a null callback the request still runs, but its result is dropped.
     */
    private fun getAirtelTreat(robiEliteApiCallback: ((LiveDataModel) -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.getAirtelTreatData()
                    if (response.isSuccessful) {
                        robiEliteApiCallback?.invoke(
                            LiveDataModel(
                                true,
                                response = response.body()
                            )
                        )
                    } else {
                        // Failure carries both the mapped error-body message and the HTTP status
                        // code.
                        robiEliteApiCallback?.invoke(
                            LiveDataModel(
                                false,
                                errorMessage = ErrorMapper.mapErrorBody(response.errorBody()),
                                responseCode = response.code()
                            )
                        )
                    }
                } catch (e: Exception) {
                    // On an exception only success=false is passed on, with no message or code.
                    robiEliteApiCallback?.invoke(
                        LiveDataModel(
                            false
                        )
                    )
                    e.printStackTrace()
                }

            }
        }
    }


    /**
     * Asks the server for the status of a social account and posts the result to
     * validateSocialAccountLiveData.
     */
    fun checkSocialNetworkStatus(socialNetworkID: String, providerName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiService = ApiClient.instance.apiService()
                val response =
                    apiService.getSocialAccountStatus(socialNetworkID, providerName)
                if (response.isSuccessful) {
                    logDebug(TAG, "checkSocialNetworkStatus: response body: ${response.body()}")
                    validateSocialAccountLiveData.postValue(
                        LiveDataModel(
                            true,
                            response = response.body(),
                        )
                    )
                } else {
                    logDebug(TAG, "checkSocialNetworkStatus: err")
                    // errorModel ends up null when there is no error body or when the parse result
                    // is not a FailedResponseModel.
                    val errorModel = response.errorBody()?.let {
                        ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                    } as? FailedResponseModel

                    // A non-null reason selects OTHERS, and that reason becomes the message; for
                    // example, a reason "X" posts OTHERS with "X". A missing reason selects COMMON
                    // with an empty message, which leaves the wording to the observer.
                    val errorType =
                        if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS

                    validateSocialAccountLiveData.postValue(
                        LiveDataModel(
                            false,
                            errorType,
                            responseCode = response.code(),
                            errorMessage = if (errorType == ApiError.COMMON) "" else errorModel?.reason
                                ?: ""
                        )
                    )
                }

            } catch (e: java.lang.Exception) {
                // Exceptions carry only the ApiError chosen by ErrorMapper, with no message or
                // response code.
                val apiError = ErrorMapper.mapToApiError(e)
                validateSocialAccountLiveData.postValue(
                    LiveDataModel(
                        false,
                        apiError
                    )
                )
            }
        }
    }

    /**
     * Uses postValue, so this may be called from any thread; the value is delivered on the main
     * thread.
     */
    fun enableProfileEdit(enableProfileEdit: Boolean) {
        _showProfileEdit.postValue(enableProfileEdit)
    }


    /**
     * The try here guards only the call that starts getAirtelTreat, because that fetch runs in its
     * own coroutine and handles its own exceptions.
     */
    fun fetchAirtelTreat() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The lambda receives the LiveDataModel that getAirtelTreat built; only results
                // with success=true are looked at further.
                getAirtelTreat { resource ->
                    if (resource.success) {
                        // A null or non-treat body ends up null after this cast, and then nothing
                        // is posted.
                        val data = resource.response as AirtelTreatResponse?
                        data?.let {
                            // An HTTP success still counts as a failure unless statusMessage is
                            // exactly "Success". For example, "Failed" flips success to false and
                            // becomes the error message. The same object is changed in place
                            // before it is posted.
                            if (data.statusMessage != "Success") {
                                resource.success = false
                                resource.errorMessage = it.statusMessage
                            }
                            airtelTreatLiveData.postValue(resource)
                        }
                    }
                }
            } catch (e: Exception) {
                // An empty error message is posted, which leaves the wording to the observer.
                airtelTreatLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        errorMessage = ""
                    )
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * Loading is handed to ApiManager.loadUserInfo, and whatever LiveDataModel its callback
     * returns is posted unchanged.
     */
    fun fetchUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            ApiManager.loadUserInfo { userInfoData ->
                userInfoLiveData.postValue(userInfoData)
            }
        }
    }

    /**
     * Uses the same flow and error classification as checkSocialNetworkStatus, but calls the
     * unbind endpoint and posts to unbindSocialAccountLiveData.
     */
    fun unbindSocialNetworkStatus(socialNetworkID: String, providerName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiService = ApiClient.instance.apiService()
                val response =
                    apiService.unbindSocialAccount(socialNetworkID, providerName)
                if (response.isSuccessful) {
                    logDebug(TAG, "checkSocialNetworkStatus: response body: ${response.body()}")
                    unbindSocialAccountLiveData.postValue(
                        LiveDataModel(
                            true,
                            response = response.body(),
                        )
                    )
                } else {
                    logDebug(TAG, "checkSocialNetworkStatus: err")
                    val errorModel = response.errorBody()?.let {
                        ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                    } as? FailedResponseModel

                    val errorType =
                        if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS

                    unbindSocialAccountLiveData.postValue(
                        LiveDataModel(
                            false,
                            errorType,
                            responseCode = response.code(),
                            errorMessage = if (errorType == ApiError.COMMON) "" else errorModel?.reason
                                ?: ""
                        )
                    )
                }

            } catch (e: java.lang.Exception) {
                val apiError = ErrorMapper.mapToApiError(e)
                unbindSocialAccountLiveData.postValue(
                    LiveDataModel(
                        false,
                        apiError
                    )
                )
            }
        }
    }

    /**
     * Every field is optional and defaults to null, so a caller can name only the fields it sets;
     * all of them are forwarded to the request either way.
     */
    fun updateProfile(
        nickName: String? = null,
        encodeBase64ImageValue: String? = null,
        imageName: String? = null,
        imageExt: String? = null,
        email: String? = null,
        gender: String? = null,
        dob: String? = null,
        socialNetworkUid: String? = null,
        provider: String? = null,
        googleToken: String? = null,
        identifier: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiService = ApiClient.instance.apiService()
                // Arguments are positional and follow the ApiService order, not this method's
                // order: socialNetworkUid, provider and googleToken come before email, gender and
                // dob. Reordering either list would send values to the wrong fields.
                val response = apiService.updateProfile(
                    nickName,
                    encodeBase64ImageValue,
                    imageName,
                    imageExt,
                    socialNetworkUid,
                    provider,
                    googleToken,
                    email,
                    gender,
                    dob,
                    identifier
                )
                if (response.isSuccessful) {
                    logDebug(TAG, "updateProfile: response body: ${response.body()}")
                    updateProfileLiveData.postValue(
                        LiveDataModel(
                            true,
                            response = response.body(),
                        )
                    )
                } else {
                    val errorModel = response.errorBody()?.let {
                        ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                    } as? FailedResponseModel

                    // Same rule as the social-account calls: a parsed reason gives OTHERS with
                    // that reason as the message, otherwise COMMON with an empty message.
                    val errorType =
                        if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS

                    updateProfileLiveData.postValue(
                        LiveDataModel(
                            false,
                            errorType,
                            responseCode = response.code(),
                            errorMessage = if (errorType == ApiError.COMMON) "" else errorModel?.reason
                                ?: ""
                        )
                    )
                }

            } catch (e: java.lang.Exception) {
                // Exceptions are reduced to an ApiError from ErrorMapper, with no message or code.
                val apiError = ErrorMapper.mapToApiError(e)
                updateProfileLiveData.postValue(
                    LiveDataModel(
                        false,
                        apiError
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Log tag passed to logDebug in the request methods.
         */
        const val TAG = "ProfileViewModel"

    }
}
