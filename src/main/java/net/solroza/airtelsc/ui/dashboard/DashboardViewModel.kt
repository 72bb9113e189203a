/*
 * Backs the dashboard screen by making network calls and exposing their results as LiveData. Some
 * requests start when a private trigger LiveData is posted and mapped through switchMap. Others
 * are functions that return a new LiveData from getApiResponseLiveData on every call. The rest
 * launch coroutines on Dispatchers.IO and post Resource or LiveDataModel results into lazily
 * created holders. State that outlives a single call sits in the filterClicked and
 * sendingUSSDResumeSessionToServer flags, in PreferenceManager entries (birthday popup flag,
 * advertising id, referrer number) and in GlobalVariable fields.
 */
package net.solroza.airtelsc.ui.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import bd.com.robi.database.api_log.ApiLog
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.*
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.MergedOfferResponseModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.birthday_gift.BirthdayGiftResponse
import net.solroza.airtelsc.model.daily_offer.DailyOfferResponseModel
import net.solroza.airtelsc.model.network_response.Resource
import net.solroza.airtelsc.model.volte.VoLTEStatusResponse
import net.solroza.airtelsc.networking.repo.DashboardRepository
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.PreferenceManager

class DashboardViewModel(
    private val repository: DashboardRepository,
    private val userDetailsRepository: UserDetailsRepository
) : BaseViewModel() {

    companion object {
        /**
         * Returned by writeLogToServer when the call throws, so callers can tell it apart from any
         * real HTTP status code.
         */
        const val ERROR_CODE = -1
    }

    /**
     * Set to true by onFilterClicked before the event is posted, so observers reading it in their
     * callback see true; nothing in this class sets it back to false.
     */
    var filterClicked = false
    /**
     * Guards against overlapping USSD session requests: it is set before the coroutine starts and
     * cleared when the coroutine ends, whether the request succeeded or failed.
     */
    private var sendingUSSDResumeSessionToServer = false
    private val _filterClickLiveData = MutableLiveData<Unit>()
    val filterClickLiveData: LiveData<Unit> = _filterClickLiveData

    /**
     * Created on first access; the popup observer receives success with the gift body, or failure
     * with an apiError, message and status code.
     */
    val userBirthdayGiftLiveData by lazy { MutableLiveData<LiveDataModel>() }

    private val _callSecondaryAccountDetails = MutableLiveData<Unit>()
    /**
     * Each fetchSecondaryAccounts call posts Unit here, and switchMap swaps in a new request
     * LiveData. As with any switchMap, the request only runs while this LiveData has an active
     * observer.
     */
    val secondaryAccountsLiveData = _callSecondaryAccountDetails.switchMap {
        getApiResponseLiveData {
            userDetailsRepository.loadSecondaryAccounts()
        }
    }

    private val _userInfoLiveData = MutableLiveData<Boolean>()
    /**
     * The Boolean posted by fetchUserInfo is passed straight to getUserInfo as its argument.
     */
    val userInfoLiveData = _userInfoLiveData.switchMap {
        getApiResponseLiveData {
            userDetailsRepository.getUserInfo(it)
        }
    }

    /**
     * Set to loading before the request starts, then to success or error; the error message comes
     * from the parsed error body, or a generic string if the call throws.
     */
    val removeUserTokenLiveData by lazy { MutableLiveData<Resource<SuccessResponse>>() }
    val userRatingLiveData by lazy { MutableLiveData<Resource<SuccessResponse>>() }

    val fireirebaseTokenLiveData by lazy { MutableLiveData<LiveDataModel>() }

    val voLTEStatusLiveData by lazy { MutableLiveData<VoLTEStatusResponse>() }
    val voLTEProvisionLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Chooses the endpoint from the log's fields. With delayTime null and errorMessage "timeout",
     * delayTime becomes 0 and the error endpoint is used. With delayTime 350, the delay endpoint
     * is used even if there is an error message. With both empty, a delay of 0 is sent.
     */
    private suspend fun writeLogToServer(log: ApiLog): Int {
        return try {
            val delayTime = log.delayTime ?: 0
            val errorMessage = log.errorMessage ?: ""
            val apiName = log.apiName
            val apiTag = log.apiTag
            val timestamp = log.timestamp
            // A log without delay time but with an error message is sent as an error log
            val apiCall = if (delayTime == 0 && errorMessage.isNotEmpty()) {
                ApiClient.apiService.sendRequestErrorLog(apiName, apiTag, timestamp, errorMessage)
            } else {
                ApiClient.apiService.sendResponseDelayTime(apiName, apiTag, timestamp, delayTime)
            }

            // The suspending call returns once the reply is in; its HTTP status code is returned.
            apiCall.code()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including a network failure, is turned into ERROR_CODE after its
            // stack trace is printed.
            ERROR_CODE
        }
    }

    /**
     * Reads the birth date from the cached user info in ApiManager, not from the network, so it
     * only works once user info has been loaded.
     */
    fun checkUserBirthday() {
        try {
            val dateOfBirth = ApiManager.getUserInfo()?.dateOfBirth
            dateOfBirth?.let { birthday ->
                if (isUserBirthday(birthday, TAG)) {
                    // The popup flag stops the gift API from being called again on the same
                    // birthday once the popup has been shown.
                    if (PreferenceManager.isBirthDayGiftPopUpShown()) {
                        logD("Birthday Gift Popup Already Shown!!", TAG)
                    } else {
                        logW("It's User's birthday. Call API :D", TAG)
                        fetchUserBirthdayGift()
                    }
                } else {
                    logD("It's not User's birthday!!", TAG)

                    // It's not user's birthday today. So let's reset the popup flag
                    PreferenceManager.setBirthDayGiftPopUpShown(false)
                }
            } ?: logD("User birthday is null!", TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The last stored location from PreferenceManager goes with the request, so the offers reflect
     * wherever the app last saved coordinates.
     */
    fun fetchMergedOffers(): LiveData<Resource<ApiResponse<MergedOfferResponseModel>>> {
        logV("fetchMergedOffers() called", TAG)
        return getApiResponseLiveData {
            userDetailsRepository.loadMergedOffers(
                longitude = PreferenceManager.getLastLongitude(),
                latitude = PreferenceManager.getLastLatitude()
            )
        }
    }

    /**
     * Each call returns a new LiveData and starts a new request; the caller must observe the
     * returned instance.
     */
    fun getDailyOfferFromServer(): LiveData<Resource<ApiResponse<DailyOfferResponseModel>>> {
        logV("getDailyOfferFromServer() called", "DashboardViewModel")
        return getApiResponseLiveData {
            repository.getDailyOffer()
        }
    }

    /**
     * postValue may merge quick repeated clicks into a single delivery to observers.
     */
    fun onFilterClicked() {
        filterClicked = true
        _filterClickLiveData.postValue(Unit)
    }

    fun proceedToUserSignOut(rating: Int, comment: String) {
        // The deep link is cleared at once, before the request runs, so it stays cleared even if
        // sign-out fails.
        GlobalVariable.deepLink = ""
        removeUserTokenLiveData.postValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.removeToken(rating, comment)
                if (response.isSuccessful) {
                    removeUserTokenLiveData.postValue(Resource.success(response.body()))
                } else {
                    // When the error body cannot be parsed into FailedResponseModel or has no
                    // reason, the error message is an empty string.
                    val responseErrorMessage =
                        (response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel)?.reason
                            ?: ""
                    removeUserTokenLiveData.postValue(Resource.error(null, responseErrorMessage))
                }
            } catch (e: Exception) {
                removeUserTokenLiveData.postValue(
                    Resource.error(
                        null,
                        AppManager.instance.getString(R.string.something_went_wrong)
                    )
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * The result goes to voLTEProvisionLiveData. On an exception only the false flag is posted,
     * with no message or status code.
     */
    fun provisionToVoLTE() {
        logW("provisionToVoLTE() called", TAG)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.provisionVoLTE(1)

                if (response.isSuccessful) {
                    voLTEProvisionLiveData.postValue(
                        LiveDataModel(
                            true,
                            response = response.body()
                        )
                    )
                } else {
                    val reason: String = (response.errorBody()
                        ?.parse(FailedResponseModel::class.java) as? FailedResponseModel)?.reason ?: ""

                    voLTEProvisionLiveData.postValue(
                        LiveDataModel(
                            false,
                            errMsg = reason,
                            statusCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                // The exception is swallowed without logging; observers only see failure.
                voLTEProvisionLiveData.postValue(LiveDataModel(false))
            }
        }
    }

    fun sendUserSessionStatusForUSSD(sessionEvent: String) {
        // Returns early without sending anything when GlobalVariable.isInitialized is true.
        if (GlobalVariable.isInitialized) {
            logV("sendUserSessionStatusForUSSD() Secondary account! won't send event", TAG)
            return
        }

        // A second call while a request is still in flight is dropped, not queued, so its
        // sessionEvent is not sent.
        if (sendingUSSDResumeSessionToServer) {
            logD("sendUserSessionStatusForUSSD() event sending...", TAG)
            return
        }

        logMessage("sendUserSessionStatusForUSSD() sessionEvent = $sessionEvent", TAG)

        sendingUSSDResumeSessionToServer = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.sendUserSessionToUSSD(sessionEvent)
                withContext(Dispatchers.Main) {
                    // The outer success marks a completed call; the inner
                    // response.response?.success is the server's own answer. When it is null the
                    // Error message is logged, and when it is false nothing is logged.
                    if (response.success) {
                        response.response?.success?.let { success ->
                            if (success) {
                                logI("sendUserSessionStatusForUSSD() Success!", TAG)
                            }
                        } ?: logV("sendUserSessionStatusForUSSD() Error!", TAG)

                        // The pending event is cleared only when the call succeeds, so after a
                        // failure GlobalVariable.sessionEvent still holds the event.
                        GlobalVariable.sessionEvent = null
                    } else {
                        logE("sendUserSessionStatusForUSSD() failed")
                    }
                }
            } catch (e: Exception) {
                logE("sendUserSessionStatusForUSSD() failed")
            }
            // Runs after both the success path and the catch, so a failed request does not block
            // later sends.
            sendingUSSDResumeSessionToServer = false
        }
    }

    /**
     * Follows the same loading, success and error sequence as proceedToUserSignOut, but posts to
     * userRatingLiveData and does not print the stack trace.
     */
    fun userRating(rating: Int, comment: String) {
        userRatingLiveData.postValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.rating(rating, comment)
                if (response.isSuccessful) {
                    userRatingLiveData.postValue(Resource.success(response.body()))
                } else {
                    val responseErrorMessage =
                        (response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel)?.reason
                            ?: ""
                    userRatingLiveData.postValue(Resource.error(null, responseErrorMessage))
                }
            } catch (e: Exception) {
                userRatingLiveData.postValue(
                    Resource.error(
                        null,
                        AppManager.instance.getString(R.string.something_went_wrong)
                    )
                )
            }
        }
    }

    /**
     * Only called from checkUserBirthday once today is confirmed as the birthday and the popup
     * flag is not set.
     */
    private fun fetchUserBirthdayGift() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.fetchUserBirthdayGift()
                if (response.isSuccessful) {
                    userBirthdayGiftLiveData.postValue(
                        LiveDataModel(
                            true,
                            response = response.body() as BirthdayGiftResponse
                        )
                    )

                    PreferenceManager.setBirthDayGiftPopUpShown(false)
                } else {
                    val failedResponse =
                        response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                    // The apiError is COMMON when no reason could be read from the error body, and
                    // OTHERS when the server gave one. For example, a 400 response with a reason
                    // posts OTHERS, that reason and 400.
                    val apiError =
                        if (failedResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    val responseErrorMessage = failedResponse?.reason ?: ""
                    userBirthdayGiftLiveData.postValue(
                        LiveDataModel(
                            false,
                            apiError = apiError,
                            errMsg = responseErrorMessage,
                            statusCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                // The exception is mapped through toApiError, so observers get an error category
                // but no message or status code.
                val apiError = e.toApiError()
                userBirthdayGiftLiveData.postValue(LiveDataModel(false, apiError = apiError))
            }
        }
    }

    /**
     * Posting Unit re-triggers the switchMap in secondaryAccountsLiveData, which performs the
     * actual load.
     */
    fun fetchSecondaryAccounts() {
        _callSecondaryAccountDetails.postValue(Unit)
    }

    /**
     * refresh defaults to false; the value becomes the argument to
     * userDetailsRepository.getUserInfo.
     */
    fun fetchUserInfo(refresh: Boolean = false) {
        _userInfoLiveData.postValue(refresh)
    }

    /**
     * Like fetchMergedOffers, each call returns a new LiveData that must be observed to get the
     * status.
     */
    fun fetchUssdResumeStatus() = getApiResponseLiveData {
        repository.checkUserUSSDSessionStatus()
    }

    /**
     * Looks up the advertising id once and caches it in PreferenceManager; later calls only log
     * the cached value.
     */
    fun getDeviceAdId() {
        viewModelScope.launch(Dispatchers.IO) {
            val advertisementId = PreferenceManager.getAdvertisementId()
            // An empty stored id means no id has been cached yet, so the lookup runs.
            if (advertisementId.isEmpty()) {
                try {
                    logI("getDeviceAdId() called start", TAG)
                    val idClient = AdvertisingIdClient(AppManager.instance)
                    // Binding to the advertising id service blocks, so it must run off the main
                    // thread; this coroutine runs on Dispatchers.IO.
                    idClient.start()
                    try {
                        idClient.info?.let { adInfo ->
                            val adId = adInfo.id ?: ""
                            logD("getDeviceAdId() adId: $adId", TAG)
                            // When adInfo.id is null an empty string is stored, so the next call
                            // performs the lookup again.
                            PreferenceManager.setAdvertisementId(adId)
                        } ?: kotlin.run {
                            logW("getDeviceAdId() adInfo was null", TAG)
                        }
                    } finally {
                        idClient.zza() // finish(): this library version names the unbinding zza
                    }
                    logMessage("getDeviceAdId() called end", TAG)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Got cached ID
                logI("getDeviceAdId() Existing ID: $advertisementId", TAG)
            }
        }
    }

    /**
     * A success posts the body and status code; an HTTP failure or an exception both post false
     * with an empty errMsg, so observers cannot tell the two apart.
     */
    fun sendFirebaseToken(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.sendFirebaseToken(token)

                if (response.isSuccessful) {
                    fireirebaseTokenLiveData.postValue(
                        LiveDataModel(
                            true,
                            response = response.body(),
                            statusCode = response.code()
                        )
                    )
                } else {
                    fireirebaseTokenLiveData.postValue(
                        LiveDataModel(
                            false,
                            errMsg = ""
                        )
                    )
                }
            } catch (e: Exception) {
                fireirebaseTokenLiveData.postValue(
                    LiveDataModel(
                        false,
                        errMsg = ""
                    )
                )
                e.printStackTrace()
            }
        }
    }

    /**
     * isResumed is sent to the repository as is, and a new LiveData is returned for each call.
     */
    fun sendOmniChannelUserResponse(isResumed: Boolean) = getApiResponseLiveData {
        repository.sendOmniChannelResponse(isResumed)
    }

    fun sendReferrerCode(referrerCode: String) {
        // This uses its own CoroutineScope, not viewModelScope, so the request is not cancelled
        // when the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.submitReferral(referrerCode)

                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        logSuccess("sendReferrerCode() success")
                        // The stored referrer number is cleared only on an HTTP success, so a
                        // failed submission leaves it in place for a later attempt.
                        PreferenceManager.setReferrerNumber("")
                    } else {
                        logE("sendReferrerCode() failed")
                    }
                }
            } catch (exception: Exception) {
                logE("sendReferrerCode() failed")
            }
        }
    }

    /**
     * Public and mutable, starting at Integer.MIN_VALUE; this class never reads it, so its meaning
     * comes from callers.
     */
    var lastNavBarOffset = Integer.MIN_VALUE
    private val _appBarScrollOffset = MutableLiveData<Int>()
    val appBarScrollOffset: LiveData<Int> = _appBarScrollOffset

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread, and each
     * offset reaches observers without being merged.
     */
    fun updateAppBarScrollOffset(offset: Int) {
        _appBarScrollOffset.value = offset
    }
}
