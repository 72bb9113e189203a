/*
 * Fetches a rabbithole token from the API and publishes the outcome to observers through a
 * LiveData. fetchRabbitholeToken launches a coroutine in viewModelScope and makes the network call
 * on the IO dispatcher. It wraps one of three outcomes in a LiveDataModel: the success body, the
 * converted error body with its HTTP code, or a bare failure when an exception is thrown. Callers
 * observe rabbitholeTokenLiveData and then call fetch.
 */
package net.solroza.airtelsc.ui.rabbithole

import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.logMessage
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.ApiService

class RabbitholeViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "RabbitHoleTestVM"
    }

    /**
     * Created on first use, so the service is only obtained once a fetch actually runs.
     */
    private val apiService: ApiService by lazy {
        ApiClient.getService()
    }

    /**
     * Observers check success to know which fields are filled: data on success, errorBody and
     * responseCode on an HTTP error.
     */
    val rabbitholeTokenLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun fetchRabbitholeToken() {
        try {
            viewModelScope.launch {
                // The call runs on the IO dispatcher so the network wait does not block the main
                // thread.
                withContext(Dispatchers.IO) {
                    try {
                        val tokenResponse = apiService.getRabbitHoleToken()

                        // isSuccessful covers 2xx codes; a 404, for example, takes the else branch
                        // with responseCode 404.
                        if (tokenResponse.isSuccessful) {
                            rabbitholeTokenLiveData.setOrPostValue(
                                LiveDataModel(
                                    success = true,
                                    data = tokenResponse.body()
                                )
                            )

                        } else {
                            rabbitholeTokenLiveData.setOrPostValue(
                                LiveDataModel(
                                    success = false,
                                    errorBody = ErrorMapper.convert(errorBody = tokenResponse.errorBody()),
                                    responseCode = tokenResponse.code()
                                )
                            )
                        }
                    } catch (ex: Exception) {
                        // Thrown exceptions, such as network failures, leave errorBody and
                        // responseCode unset, so observers only see success = false.
                        rabbitholeTokenLiveData.setOrPostValue(
                            LiveDataModel(success = false)
                        )
                        ex.printStackTrace()
                    }
                }
            }
        } catch (ex: Exception) {
            rabbitholeTokenLiveData.setOrPostValue(
                LiveDataModel(
                    success = false,
                    errorBody = ""
                )
            )
            ex.printStackTrace()
        }
    }

    override fun onCleared() {
        super.onCleared()
        logMessage("onCleared() called", TAG)
    }
}
