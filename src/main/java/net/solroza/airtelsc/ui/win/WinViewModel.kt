/*
 * Requests a win token from the API on the IO dispatcher and publishes the outcome as a
 * LiveDataModel on winTokenLiveData. postValue is used because the result is produced off the main
 * thread. Each call launches a new coroutine in viewModelScope, which is cancelled when the view
 * model is cleared.
 */
package net.solroza.airtelsc.ui.win

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.model.LiveDataModel

class WinViewModel : BaseViewModel() {

    private val _winTokenLiveData = MutableLiveData<LiveDataModel>()
    val winTokenLiveData: LiveData<LiveDataModel> = _winTokenLiveData

    fun getWinToken() {

        viewModelScope.launch {

            withContext(Dispatchers.IO) {

                try {

                    val response = ApiClient.getApiService().getWinToken()

                    if (response.isSuccessful) {
                        // The success model carries the parsed body, which Retrofit may return as
                        // null.
                        _winTokenLiveData.postValue(LiveDataModel(
                            success = true,
                            response = response.body()
                        ))
                    } else {
                        _winTokenLiveData.postValue(LiveDataModel(success = false))
                    }

                } catch (e: Exception) {
                    // Exceptions such as network failures produce the same success = false model
                    // as an unsuccessful HTTP status.
                    _winTokenLiveData.postValue(LiveDataModel(success = false))
                    e.printStackTrace()
                }
            }
        }
    }
}
