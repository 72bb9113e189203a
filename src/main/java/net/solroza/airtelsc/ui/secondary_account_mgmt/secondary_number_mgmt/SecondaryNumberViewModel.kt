/*
 * Manages a user's secondary numbers: it requests an OTP for a number, adds a number with an OTP,
 * deletes a number and loads the current list. Each request runs as a coroutine in a private IO
 * scope. Each outcome is wrapped in a LiveDataModel and published on the LiveData for that
 * operation, which observers read for success, data or error details. Clearing the view model
 * cancels the scope, which stops any coroutine requests still running.
 */
package net.solroza.airtelsc.ui.secondary_account_mgmt.secondary_number_mgmt

import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.extension.toLocalNumber
import net.solroza.airtelsc.extension.trackEvent
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError

class SecondaryNumberViewModel : BaseViewModel() {

    val secondaryAccountsLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val secondaryAccountDeleteLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val createOtpLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val addSecondaryAccountLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * SupervisorJob keeps one failed request from cancelling the other coroutines launched here.
     * This scope is not tied to the view model's lifecycle on its own, so onCleared has to cancel
     * it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun createOTP(msisdn: String) {
        // The event is recorded before the request is launched, so it is counted even when the
        // request later fails.
        msisdn.trackEvent("AddSec")
        scope.launch {
            try {
                val response = ApiClient.apiService.createOTPForSecondaryAccount(msisdn)
                // Both response branches are built and published on the main thread. The catch
                // block below stays on the IO thread.
                withContext(Dispatchers.Main) {
                    when (response.isSuccessful) {
                        true -> {
                            val liveDataModel =
                                LiveDataModel(success = true, data = response.body())
                            createOtpLiveData.setOrPostValue(liveDataModel)
                        }
                        else -> {
                            // A missing or unparseable error body leaves errorBody null through
                            // the safe call and the as? cast, so no exception reaches the catch
                            // block.
                            val errorBody = response.errorBody()?.let {
                                ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                            } as? FailedResponseModel
                            val reason = errorBody?.reason
                            // A server-supplied reason selects OTHERS and carries that text as the
                            // message. Example: a 400 response with reason "Invalid number" gives
                            // OTHERS, the message "Invalid number" and statusCode 400. A missing
                            // reason gives COMMON with an empty message.
                            val apiError = when (reason == null) {
                                true -> ApiError.COMMON
                                else -> ApiError.OTHERS
                            }
                            val message = reason ?: ""
                            val liveDataModel = LiveDataModel(
                                success = false,
                                apiError = apiError,
                                message = message,
                                statusCode = response.code()
                            )
                            createOtpLiveData.setOrPostValue(liveDataModel)
                        }
                    }
                }
            } catch (e: Exception) {
                // Network or parsing exceptions end up here. ErrorMapper turns them into an
                // ApiError, with no message or status code.
                val liveDataModel = LiveDataModel(
                    success = false,
                    apiError = ErrorMapper.mapToApiError(e)
                )
                createOtpLiveData.setOrPostValue(liveDataModel)
            }
        }
    }

    fun deleteSecondaryAccount(msisdn: String) {
        // Only this operation reformats the number before sending it, by converting it with
        // toLocalNumber and prefixing "88". createOTP and addSecondaryAccount send msisdn
        // unchanged.
        val secondaryNumber = msisdn.toLocalNumber()
        scope.launch {
            try {
                val response =
                    ApiClient.apiService.deleteSecondaryAccount("88$secondaryNumber")
                withContext(Dispatchers.Main) {
                    // Only the success flag is kept here, with no body, message or status code. A
                    // failed HTTP response therefore has no apiError, while an exception does.
                    val liveDataModel = LiveDataModel(success = response.isSuccessful)
                    secondaryAccountDeleteLiveData.setOrPostValue(liveDataModel)
                }
            } catch (e: Exception) {
                val liveDataModel = LiveDataModel(
                    success = false,
                    apiError = ErrorMapper.mapToApiError(e)
                )
                secondaryAccountDeleteLiveData.setOrPostValue(liveDataModel)
            }
        }
    }

    /**
     * Builds its result the same way as createOTP, but records no tracking event.
     */
    fun addSecondaryAccount(msisdn: String, otp: String) {
        scope.launch {
            try {
                val response =
                    ApiClient.apiService.addSecondaryAccount(msisdn, otp)
                withContext(Dispatchers.Main) {
                    when (response.isSuccessful) {
                        true -> {
                            val liveDataModel =
                                LiveDataModel(success = true, data = response.body())
                            addSecondaryAccountLiveData.setOrPostValue(liveDataModel)
                        }
                        else -> {
                            val errorBody = response.errorBody()?.let {
                                ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                            } as? FailedResponseModel
                            val reason = errorBody?.reason
                            val apiError = when (reason == null) {
                                true -> ApiError.COMMON
                                else -> ApiError.OTHERS
                            }
                            val message = reason ?: ""
                            val liveDataModel = LiveDataModel(
                                success = false, apiError = apiError,
                                message = message, statusCode = response.code()
                            )
                            addSecondaryAccountLiveData.setOrPostValue(liveDataModel)
                        }
                    }
                }
            } catch (e: Exception) {
                val liveDataModel =
                    LiveDataModel(success = false, apiError = ErrorMapper.mapToApiError(e))
                addSecondaryAccountLiveData.setOrPostValue(liveDataModel)
            }
        }
    }

    fun fetchSecondaryAccounts() {
        // ApiManager handles the loading, and its result is forwarded unchanged. This request does
        // not use the scope, so onCleared does not cancel it.
        ApiManager.loadSecondaryAccounts {
            secondaryAccountsLiveData.setOrPostValue(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine request still running, so none of them publish after the view
        // model is cleared.
        scope.cancel()
    }
}
