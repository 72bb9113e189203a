/*
 * Runs a suspend API call on the default dispatcher and reports its progress as LiveData, emitting
 * loading first and then one success or error result.
 */
package net.solroza.airtelsc.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.network_response.Resource

abstract class BaseViewModel : ViewModel() {

    /**
     * Uses the runtime subclass's simple name, so each subclass gets its own tag.
     */
    val TAG: String by lazy { this::class.java.simpleName }

    override fun onCleared() {
        super.onCleared()
        log("==> VM Cleared", "BaseVM")
    }


    fun <T> getApiResponseLiveData(
            processData: ((T?) -> Unit)? = null,
            requestApiResponse: suspend () -> ApiResponse<T>?
    ): LiveData<Resource<ApiResponse<T>>> = liveData(Dispatchers.Default) {

        emit(Resource.loading())

        try {
            val response = requestApiResponse()
            // A null response and one with success false both end as an error; a missing message
            // becomes an empty string.
            if (response != null && response.success) {
                // The callback runs before success is emitted.
                processData?.invoke(response.response)
                emit(Resource.success(response))
            } else {
                emit(Resource.error(response, response?.errorMessage ?: ""))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            emit(Resource.error(null, "Something went wrong"))
        }
    }

}
