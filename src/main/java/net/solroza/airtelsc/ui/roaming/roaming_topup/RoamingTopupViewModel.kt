/*
 * Runs the network calls of a roaming top-up screen and posts each outcome as a LiveDataModel to
 * its own LiveData. Five of the six fetch methods share one pattern: launch on viewModelScope with
 * Dispatchers.IO, call ApiClient.apiService, and post success, an HTTP error or a thrown exception
 * to that call's LiveData. User info is the exception, handed to ApiManager, whose callback is
 * forwarded unchanged. The methods share no state, so the screen may call them in any order and
 * observe each result separately.
 */
package net.solroza.airtelsc.ui.roaming.roaming_topup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.DollarRateResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.roaming.CreateRoamingEmployeeResponse
import net.solroza.airtelsc.model.roaming.RoamingCreateResponse
import net.solroza.airtelsc.model.roaming.RoamingPacksResponse
import net.solroza.airtelsc.model.submit_model.CreateRoamingModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError

class RoamingTopupViewModel : BaseViewModel() {

    /**
     * Holds the plan the screen picked; no method in this class reads or writes it, so its value
     * comes only from callers.
     */
    val selectedRoamingPlan = MutableLiveData<RoamingPacksResponse.RoamingPack>()
    /**
     * Like selectedRoamingPlan, this limit is only stored here for the screen; nothing in this
     * class sets or uses it.
     */
    val roamingLimitBdt = MutableLiveData<Double>()

    /**
     * Created on first access, so observers can attach before any fetch runs. A repeated call
     * replaces the held value, and since results arrive through postValue, several quick posts may
     * reach observers as only the last one.
     */
    val roamingPacksLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    val usdToBdtRateLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    val userInfoLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    val createRoamingLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    val createRoamingEmployeeLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    val rechargeLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    /**
     * Submits a roaming request and reports the result on createRoamingLiveData, using a
     * RoamingCreateResponse body on success.
     */
    fun createRoaming(roamingModel: CreateRoamingModel) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The suspending call returns a Retrofit Response, whose isSuccessful is true only
                // for 2xx codes; running on Dispatchers.IO is why the results go out through
                // postValue rather than setValue.
                val response = ApiClient.apiService.createRoaming(roamingModel)
                if (response.isSuccessful) {
                    // A null body fails the non-null cast, throws, and is reported by the catch
                    // block below as an exception instead of a success.
                    createRoamingLiveData.postValue(
                        LiveDataModel(status = true, data = response.body() as RoamingCreateResponse)
                    )
                } else {
                    // Yields null when there is no error body or when the parser returns something
                    // other than a FailedResponseModel; both cases lead to ApiError.COMMON below.
                    val failedResponseModel = response.errorBody()
                        ?.let { errorBody -> ResponseBodyParser.parse(errorBody, FailedResponseModel::class.java) }
                            as? FailedResponseModel

                    createRoamingLiveData.postValue(
                        LiveDataModel(
                            status = false,
                            errorType = if (failedResponseModel?.reason == null) {
                                ApiError.COMMON
                            } else {
                                ApiError.OTHERS
                            },
                            reasonMsg = failedResponseModel?.reason ?: "",
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                // Reached on thrown errors such as timeouts or failed casts; these results carry
                // no HTTP code or reason, only the type chosen by ErrorMapper.
                e.printStackTrace()
                createRoamingLiveData.postValue(LiveDataModel(status = false, errorType = ErrorMapper.map(e)))
            }
        }
    }

    /**
     * Same flow as createRoaming, but it hits the employee endpoint, expects a
     * CreateRoamingEmployeeResponse and posts to createRoamingEmployeeLiveData.
     */
    fun createRoamingForEmployee(roamingModel: CreateRoamingModel) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.createRoamingForEmployee(roamingModel)
                if (response.isSuccessful) {
                    createRoamingEmployeeLiveData.postValue(
                        LiveDataModel(status = true, data = response.body() as CreateRoamingEmployeeResponse)
                    )
                } else {
                    val failedResponseModel = response.errorBody()
                        ?.let { errorBody -> ResponseBodyParser.parse(errorBody, FailedResponseModel::class.java) }
                            as? FailedResponseModel

                    createRoamingEmployeeLiveData.postValue(
                        LiveDataModel(
                            status = false,
                            errorType = if (failedResponseModel?.reason == null) {
                                ApiError.COMMON
                            } else {
                                ApiError.OTHERS
                            },
                            reasonMsg = failedResponseModel?.reason ?: "",
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                createRoamingEmployeeLiveData.postValue(LiveDataModel(status = false, errorType = ErrorMapper.map(e)))
            }
        }
    }

    /**
     * Sends the amount as text, exactly as given, together with the email; the result goes to
     * rechargeLiveData, and success is read as a RoamingCreateResponse, the same type
     * createRoaming uses.
     */
    fun createRoamingPayment(amount: String, email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.createRoamingPayment(amount, email)
                if (response.isSuccessful) {
                    rechargeLiveData.postValue(
                        LiveDataModel(status = true, data = response.body() as RoamingCreateResponse)
                    )
                } else {
                    val failedResponseModel = response.errorBody()
                        ?.let { errorBody -> ResponseBodyParser.parse(errorBody, FailedResponseModel::class.java) }
                            as? FailedResponseModel

                    rechargeLiveData.postValue(
                        LiveDataModel(
                            status = false,
                            errorType = if (failedResponseModel?.reason == null) {
                                ApiError.COMMON
                            } else {
                                ApiError.OTHERS
                            },
                            reasonMsg = failedResponseModel?.reason ?: "",
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                rechargeLiveData.postValue(LiveDataModel(status = false, errorType = ErrorMapper.map(e)))
            }
        }
    }

    /**
     * Starts no coroutine of its own: ApiManager does the loading, and postValue keeps the
     * forwarding valid whichever thread the callback runs on.
     */
    fun fetchUserInfo() {
        ApiManager.loadUserInfo { userInfoData ->
            userInfoLiveData.postValue(userInfoData)
        }
    }

    /**
     * Loads the list of roaming packs into roamingPacksLiveData; the screen can then pick one and
     * store it in selectedRoamingPlan.
     */
    fun getRoamingPacks() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getRoamingPacks()
                if (response.isSuccessful) {
                    roamingPacksLiveData.postValue(
                        LiveDataModel(status = true, data = response.body() as RoamingPacksResponse)
                    )
                } else {
                    val failedResponseModel = response.errorBody()
                        ?.let { errorBody -> ResponseBodyParser.parse(errorBody, FailedResponseModel::class.java) }
                            as? FailedResponseModel

                    roamingPacksLiveData.postValue(
                        LiveDataModel(
                            status = false,
                            errorType = if (failedResponseModel?.reason == null) {
                                ApiError.COMMON
                            } else {
                                ApiError.OTHERS
                            },
                            reasonMsg = failedResponseModel?.reason ?: "",
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                roamingPacksLiveData.postValue(LiveDataModel(status = false, errorType = ErrorMapper.map(e)))
            }
        }
    }

    /**
     * Fetches the dollar rate and posts it to usdToBdtRateLiveData as a DollarRateResponse; any
     * failure uses the same COMMON/OTHERS and exception handling as the other calls.
     */
    fun getUsdToBdtRate() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getUsdToBdtRate()
                if (response.isSuccessful) {
                    usdToBdtRateLiveData.postValue(
                        LiveDataModel(status = true, data = response.body() as DollarRateResponse)
                    )
                } else {
                    val failedResponseModel = response.errorBody()
                        ?.let { errorBody -> ResponseBodyParser.parse(errorBody, FailedResponseModel::class.java) }
                            as? FailedResponseModel

                    usdToBdtRateLiveData.postValue(
                        LiveDataModel(
                            status = false,
                            errorType = if (failedResponseModel?.reason == null) {
                                ApiError.COMMON
                            } else {
                                ApiError.OTHERS
                            },
                            reasonMsg = failedResponseModel?.reason ?: "",
                            code = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                usdToBdtRateLiveData.postValue(LiveDataModel(status = false, errorType = ErrorMapper.map(e)))
            }
        }
    }

}
