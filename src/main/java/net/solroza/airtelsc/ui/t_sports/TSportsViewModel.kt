/*
 * Fetches the T Sports token from ApiService on the IO dispatcher and reports each attempt as one
 * LiveDataModel on tSportsTokenLiveData. A success carries the response body. An HTTP error
 * carries the status code and a message from ErrorMapper. A thrown exception carries only success
 * = false.
 */
package net.solroza.airtelsc.ui.t_sports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.ApiService
import net.solroza.airtelsc.extension.ErrorMapper

class TSportsViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "RabbitHoleTestVM"
    }

    /**
     * Built on the first fetchTSportsToken call, not when the ViewModel is created.
     */
    private val apiService: ApiService by lazy { ApiClient.getApiService() }

    val tSportsTokenLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData()
    }

    fun fetchTSportsToken() {
        try {
            // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared
            // and nothing is posted afterwards.
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        val response = apiService.getTSportsToken()

                        if (response.isSuccessful) {
                            // postValue is needed because this runs on an IO thread. If several
                            // values are posted before the main thread picks one up, observers see
                            // only the last.
                            tSportsTokenLiveData.postValue(
                                LiveDataModel(
                                    success = true,
                                    data = response.body()
                                )
                            )
                        } else {
                            // For example, a 401 reply posts errorCode 401 together with whatever
                            // message ErrorMapper extracts from the error body.
                            val code = response.code()
                            val errorMsg = ErrorMapper.getErrorMessage(response.errorBody())
                            tSportsTokenLiveData.postValue(
                                LiveDataModel(
                                    success = false,
                                    errorResponse = errorMsg,
                                    errorCode = code
                                )
                            )
                        }

                    } catch (e: Exception) {
                        // Network or parsing failures land here and carry neither a code nor a
                        // message.
                        tSportsTokenLiveData.postValue(LiveDataModel(success = false))
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            // This outer catch only covers starting the coroutine. Failures inside it are handled
            // by the inner catch.
            tSportsTokenLiveData.postValue(LiveDataModel(success = false, errorResponse = ""))
            e.printStackTrace()
        }
    }

    override fun onCleared() {
        super.onCleared()
        "onCleared() called".logDebug(TAG)
    }
}
