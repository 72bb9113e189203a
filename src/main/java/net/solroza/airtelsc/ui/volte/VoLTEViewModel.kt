/*
 * Fetches the VoLTE status and submits a provisioning request through the API service, then
 * publishes each outcome as a LiveDataModel on one of two LiveData objects. Each public method
 * launches an IO coroutine that calls a private request method. That method uses a running flag to
 * turn overlapping calls into no-ops, makes the HTTP call and passes a success or error model to a
 * callback that posts it. The last successful body of each call stays cached in a private field
 * until the matching clear method drops it.
 */
package net.solroza.airtelsc.ui.volte

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.volte.VoLTEStatusResponse
import net.solroza.airtelsc.networking.ApiService

class VoLTEViewModel : BaseViewModel() {
    /**
     * The ApiService is built on first access, so no client exists until a request runs.
     */
    private val apiService: ApiService by lazy { ApiClient.create() }

    private var voLTEStatusResponseModel: VoLTEStatusResponse? = null
    /**
     * Observers get one LiveDataModel per finished status request: status true carries the body as
     * data, while false carries the mapped error text and HTTP code when the server answered.
     */
    val voLTEStatusLiveData by lazy { MutableLiveData<LiveDataModel>() }

    private var provisionVoLTEResponseModel: SuccessResponse? = null
    val provisionVoLTELiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * The status flag is checked and set inside synchronized(this) and reset from the IO thread in
     * finally, so a call made during a request returns without posting anything.
     */
    @Volatile
    private var isVoLTEStatusApiRunning = false
    private var isProvisionVoLTEApiRunning = false

    fun fetchVoLTEStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue is used because the callback runs on an IO thread rather than the main
                // thread.
                getVoLTEStatus { voLTEStatusLiveData.postValue(it) }
            } catch (e: Exception) {
                // Failures of the request itself are caught inside getVoLTEStatus's own coroutine,
                // so this handler covers only errors raised while starting it.
                voLTEStatusLiveData.postValue(LiveDataModel(status = false, errorMessage = ""))
                e.printStackTrace()
            }
        }
    }

    fun sendProvisionVoLTE(status: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                postProvisionVoLTE(status) { provisionVoLTELiveData.postValue(it) }
            } catch (e: Exception) {
                provisionVoLTELiveData.postValue(LiveDataModel(status = false, errorMessage = ""))
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns at once, and the callback fires later from the launched coroutine once for each
     * started request.
     */
    private fun getVoLTEStatus(callback: ((LiveDataModel) -> Unit)? = null) {
        // A request already in flight makes further calls no-ops
        synchronized(this) {
            if (isVoLTEStatusApiRunning) return
            isVoLTEStatusApiRunning = true
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Any exception from the call, such as a network failure, reaches the catch
                    // below, which reports status false with no error text or code.
                    val response = apiService.getVoLTEStatus()
                    if (response.isSuccessful) {
                        voLTEStatusResponseModel = response.body()
                        callback?.invoke(LiveDataModel(status = true, data = voLTEStatusResponseModel))
                    } else {
                        callback?.invoke(
                            LiveDataModel(
                                status = false,
                                errorMessage = ErrorMapper.map(response.errorBody()),
                                errorCode = response.code()
                            )
                        )
                    }
                } catch (e: Exception) {
                    callback?.invoke(LiveDataModel(status = false))
                } finally {
                    // Clearing the flag in finally keeps a failed request from blocking later
                    // status fetches.
                    isVoLTEStatusApiRunning = false
                }
            }
        }
    }

    /**
     * Follows the same flow as getVoLTEStatus, sending status as the provisioning value and
     * receiving a SuccessResponse body.
     */
    private fun postProvisionVoLTE(status: Int, callback: ((LiveDataModel) -> Unit)? = null) {
        // A request already in flight makes further calls no-ops
        if (isProvisionVoLTEApiRunning) return
        isProvisionVoLTEApiRunning = true

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.provisionVoLTE(status)
                    if (response.isSuccessful) {
                        provisionVoLTEResponseModel = response.body()
                        callback?.invoke(LiveDataModel(status = true, data = provisionVoLTEResponseModel))
                    } else {
                        callback?.invoke(
                            LiveDataModel(
                                status = false,
                                errorMessage = ErrorMapper.map(response.errorBody()),
                                errorCode = response.code()
                            )
                        )
                    }
                } catch (e: Exception) {
                    callback?.invoke(LiveDataModel(status = false))
                } finally {
                    // Reset after both success and failure, so the next sendProvisionVoLTE call
                    // issues a new request.
                    isProvisionVoLTEApiRunning = false
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        log("onCleared() called", TAG)
    }

    fun clearProvisionVoLTE() {
        // Drops only the cached body, and the value already posted on provisionVoLTELiveData
        // stays.
        provisionVoLTEResponseModel = null
    }

    fun clearVoLTEStatus() {
        // Drops only the cached body, and the value already posted on voLTEStatusLiveData stays.
        voLTEStatusResponseModel = null
    }

    companion object {
        /**
         * Tag passed to log when onCleared runs.
         */
        private const val TAG = "VolteVM"
    }
}
