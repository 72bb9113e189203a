/*
 * Loads smart plan bundle data, a per-key plan value and navigation settings, and redeems easy
 * points, publishing each outcome as a LiveDataModel on its own LiveData. The three network
 * methods share one pattern: launch in viewModelScope on the IO dispatcher, call
 * ApiClient.apiService, sort the result into success, HTTP failure or exception, then post once.
 * No call order is required between methods, and each LiveData holds only its latest result.
 * Because postValue is used, an observer that is slow to read may receive only the last of several
 * quick results.
 */
package net.solroza.airtelsc.ui.smart_plan_new

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.extension.mapApiException
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.smart_plan_new.RedeemEasyPointResponseModel
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewValueResModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError

class SmartPlanNewVM : BaseViewModel() {

    /**
     * Created lazily on first access, so the observers and later posts all share this one
     * instance.
     */
    val smartPlanMatrixLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val smartPlanValueLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val redeemEasyPointLivedata: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val appNavigationSettingsLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Runs on the caller's thread without a coroutine; postValue makes that acceptable from any
     * thread.
     */
    fun fetchAppNavigationSettingsData() {
        var appNavigationSettingsModel = ApiManager.getAppNavigationSettings()
        // A non-null result from ApiManager is posted as a success with no request; otherwise
        // getAppNavigationSettingsData is asked and its LiveDataModel is forwarded unchanged.
        if(appNavigationSettingsModel != null){
            appNavigationSettingsLiveData.postValue(
                LiveDataModel(
                    isSuccess = true,
                    response = appNavigationSettingsModel
                )
            )
        } else {
            ApiManager.getAppNavigationSettingsData {
                appNavigationSettingsLiveData.postValue(it)
            }
        }
    }

    fun loadSmartPlanMatrix() {
        viewModelScope.launch(Dispatchers.IO) {
            var isSuccess: Boolean
            var errorCode: ApiError?
            var errorMessage: String?
            var response: SmartPlanNewBundleResModel?
            var responseCode: Int? = null
            try {
                val apiResponse = ApiClient.apiService.getSmartPlanMatrixV3()
                if (apiResponse.isSuccessful) {
                    isSuccess = true
                    // If the body is null, this cast throws inside the try, so the case is
                    // reported through the catch block and mapApiException rather than as a
                    // success.
                    response = apiResponse.body() as SmartPlanNewBundleResModel
                    errorCode = null
                    errorMessage = null
                } else {
                    val rawResBody = apiResponse.errorBody()
                    // The error body may be absent, and the safe cast turns a parse result of any
                    // other type into null, so the reason checks below must handle null.
                    val errorResponse = rawResBody?.let {
                        ResponseBodyParser.parse(
                            it,
                            FailedResponseModel::class.java
                        )
                    } as? FailedResponseModel
                    // A parsed reason of "Plan expired" gives OTHERS with that text as the
                    // message. A missing body or reason gives COMMON with an empty message.
                    errorCode = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    errorMessage = errorResponse?.reason ?: ""
                    isSuccess = false
                    response = null
                    responseCode = apiResponse.code()
                }
            } catch (exception: Exception) {
                // Network and other thrown errors are mapped here, and the message stays null. An
                // HTTP failure always carries at least "", so observers can tell the two apart.
                errorCode = exception.mapApiException()
                errorMessage = null
                isSuccess = false
                response = null
            }
            // Every path above assigns all four values, so exactly one result is posted per call.
            // The arguments are positional and must keep the constructor's order.
            smartPlanMatrixLiveData.postValue(
                LiveDataModel(
                    isSuccess,
                    errorCode,
                    errorMessage,
                    response,
                    responseCode
                )
            )
        }
    }

    /**
     * Handles success and failure the same way as loadSmartPlanMatrix, passing key through
     * unchanged. Overlapping calls with different keys post in completion order, so the last value
     * posted may not belong to the last key requested.
     */
    fun loadSmartPlanValue(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            var isSuccess: Boolean
            var errorCode: ApiError?
            var errorMessage: String?
            var response: SmartPlanNewValueResModel?
            var responseCode: Int? = null
            try {
                val apiResponse = ApiClient.apiService.getSmartPlanValueV3(key)
                if (apiResponse.isSuccessful) {
                    isSuccess = true
                    response = apiResponse.body() as SmartPlanNewValueResModel
                    errorCode = null
                    errorMessage = null
                } else {
                    val rawResBody = apiResponse.errorBody()
                    val errorResponse = rawResBody?.let {
                        ResponseBodyParser.parse(
                            it,
                            FailedResponseModel::class.java
                        )
                    } as? FailedResponseModel
                    errorCode = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    errorMessage = errorResponse?.reason ?: ""
                    isSuccess = false
                    response = null
                    responseCode = apiResponse.code()
                }
            } catch (exception: Exception) {
                errorCode = exception.mapApiException()
                errorMessage = null
                isSuccess = false
                response = null
            }
            smartPlanValueLiveData.postValue(
                LiveDataModel(
                    isSuccess,
                    errorCode,
                    errorMessage,
                    response,
                    responseCode
                )
            )
        }
    }

    /**
     * Takes no input, and each call starts a new request. Nothing here stops a second redemption
     * from running while one is still in flight.
     */
    fun redeemEasyPoints() {
        viewModelScope.launch(Dispatchers.IO) {
            var isSuccess: Boolean
            var errorCode: ApiError?
            var errorMessage: String?
            var response: RedeemEasyPointResponseModel?
            var responseCode: Int? = null
            try {
                val apiResponse = ApiClient.apiService.redeemEasyPoint()
                if (apiResponse.isSuccessful) {
                    isSuccess = true
                    response = apiResponse.body() as RedeemEasyPointResponseModel
                    errorCode = null
                    errorMessage = null
                } else {
                    val rawResBody = apiResponse.errorBody()
                    val errorResponse = rawResBody?.let {
                        ResponseBodyParser.parse(
                            it,
                            FailedResponseModel::class.java
                        )
                    } as? FailedResponseModel
                    errorCode = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    errorMessage = errorResponse?.reason ?: ""
                    isSuccess = false
                    response = null
                    responseCode = apiResponse.code()
                }
            } catch (exception: Exception) {
                errorCode = exception.mapApiException()
                errorMessage = null
                isSuccess = false
                response = null
            }
            // Failure handling matches the other loaders, so a non-null reason from the server is
            // the only way a specific message reaches the observer.
            redeemEasyPointLivedata.postValue(
                LiveDataModel(
                    isSuccess,
                    errorCode,
                    errorMessage,
                    response,
                    responseCode
                )
            )
        }
    }
}
