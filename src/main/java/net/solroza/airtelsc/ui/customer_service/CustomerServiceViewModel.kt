/*
 * Loads two pieces of support data from the network on the IO dispatcher and publishes each result
 * as a LiveDataModel on its own LiveData. fetchAirtelShebaInfo hands a posting callback to
 * getAirtelShebaInfo, which allows only one request at a time through a shared running flag.
 * fetchRegisterComplaintUrlToken calls its endpoint directly and posts to registerComplaintToken.
 * Every failure path posts a model with isSuccess false instead of throwing to the caller.
 */
package net.solroza.airtelsc.ui.customer_service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.model.support.AirtelShebaInfoResponse
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.getErrorMessage
import net.solroza.airtelsc.extension.logWarning
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager

class CustomerServiceViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "CustomerTicketListVM"
        private const val MAX_INACTIVE_TIME: Long = 15000
        private const val TIME_INTERVAL: Long = 1000
    }

    private val apiManager = ApiManager

    /**
     * Volatile so that the reset done in the IO coroutine's finally block is seen by the next
     * caller's check.
     */
    @Volatile
    private var isAirtelShebaInfoApiRunning = false
    private var airtelShebaInfoCallback: ((LiveDataModel) -> Unit)? = null
    private var airtelShebaInfoResponseModel: AirtelShebaInfoResponse? = null



    val airtelShebaInfoLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val registerComplaintToken by lazy { MutableLiveData<LiveDataModel>() }


    override fun onCleared() {
        super.onCleared()
        logWarning("onCleared() called", TAG)
    }


    /*
    * Get AirtelSheba Info from API
    * */
    private fun getAirtelShebaInfo(airtelShebaInfoCallback: ((LiveDataModel) -> Unit)? = null) {
        this.airtelShebaInfoCallback = airtelShebaInfoCallback

        // The check and the set happen under one lock, so two concurrent calls cannot both start a
        // request. A call that arrives while one is running returns at once and never invokes its
        // own callback.
        synchronized(this) {
            if (isAirtelShebaInfoApiRunning) {
                return
            }
            isAirtelShebaInfoApiRunning = true
        }

        // This runs in viewModelScope, so clearing the ViewModel cancels
        // the request.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().fetchAirtelShebaInfo()
                withContext(Dispatchers.IO) {
                    when {
                        response.isSuccessful -> {
                            airtelShebaInfoResponseModel = response.body()
                            airtelShebaInfoCallback?.invoke(LiveDataModel(isSuccess = true, response = airtelShebaInfoResponseModel))
                        }
                        else -> {
                            // An unsuccessful HTTP response also carries the parsed error body
                            // message and the status code, so a 404 posts status 404.
                            airtelShebaInfoCallback?.invoke(LiveDataModel(isSuccess =  false, errorMsg = response.errorBody().getErrorMessage(), status = response.code()))
                        }
                    }
                }
            }catch (e: Exception){
                // Cancellation, for example when the ViewModel is cleared, is rethrown rather than
                // reported as a failed load.
                if (e is CancellationException) throw e
                airtelShebaInfoCallback?.invoke(LiveDataModel(isSuccess = false))
            }
            finally {
                // Cleared on success, failure and cancellation alike, so a later call can start a
                // new request.
                isAirtelShebaInfoApiRunning = false
            }
        }
    }

    fun fetchAirtelShebaInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // getAirtelShebaInfo launches its own coroutine and returns immediately. This
                // catch only sees errors raised while launching, because network errors are
                // handled inside.
                getAirtelShebaInfo {
                    // postValue is used because the callback runs on an IO thread.
                    airtelShebaInfoLiveData.postValue(it)
                }
            }catch (e: Exception){
                airtelShebaInfoLiveData.postValue(LiveDataModel(isSuccess = false, errorMsg = ""))
                e.printStackTrace()
            }
        }
    }

    fun fetchRegisterComplaintUrlToken() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().getRegisterComplaintUrlToken()
                when {
                    response.isSuccessful -> {
                        registerComplaintToken.postValue(LiveDataModel(true, response = response.body()))
                    }
                    else -> {
                        // Unlike the Sheba info path, a non-success response here posts no error
                        // message or status code.
                        registerComplaintToken.postValue(LiveDataModel(isSuccess = false))
                    }
                }
            }catch (e: Exception){
                registerComplaintToken.postValue(LiveDataModel(isSuccess = false, errorMsg = ""))
                e.printStackTrace()
            }
        }
    }


}
