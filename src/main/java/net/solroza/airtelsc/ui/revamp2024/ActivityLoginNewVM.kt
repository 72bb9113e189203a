/*
 * Publishes login data as LiveDataModel values on three LiveData streams. User info and navigation
 * settings arrive through ApiManager callbacks, while the network token comes from the API service
 * on a background coroutine. Every result is sent with postValue, so it can be posted from any
 * thread.
 */
package net.solroza.airtelsc.ui.revamp2024

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.logError
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.networking.utils.resetUserInfo

class ActivityLoginNewVM : BaseViewModel() {
    /**
     * Lazy delegates create each LiveData on first access, so the observer and the poster share
     * one instance.
     */
    val tokenFromNetworkLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val userInfoLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val appNavigationSettingsLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun fetchUserInfo() {
        ApiManager.resetUserInfo(null)
        ApiManager.loadUserInfo { userInfoLiveData.postValue(it) }
    }

    fun loadAppNavigationSettingsData() {
        // A non-null cached model is posted at once as a success; only on null does the loader
        // run, and its model is posted unchanged.
        val model = ApiManager.getAppNavigationSettings()
        if (model != null) {
            appNavigationSettingsLiveData.postValue(
                LiveDataModel(
                    success = true,
                    response = model
                )
            )
        } else {
            ApiManager.getAppNavigationSettingsData {
                appNavigationSettingsLiveData.postValue(it)
            }
        }
    }

    fun fetchNetworkToken() {
        // The call runs on the IO dispatcher inside viewModelScope, off the main thread, and stops
        // when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().createTokenInAirtelNetwork()

                if (response.isSuccessful) {
                    tokenFromNetworkLiveData.postValue(
                        LiveDataModel(
                            success = true,
                            response = response.body()
                        )
                    )

                } else {
                    // A non-2xx status posts a failure with no response and logs the status code,
                    // such as "401", under TAG.
                    tokenFromNetworkLiveData.postValue(LiveDataModel(success = false))
                    logError(response.code().toString(), TAG)
                }

            } catch (e: Exception) {
                // Thrown errors post the same failure model but are not logged.
                tokenFromNetworkLiveData.postValue(LiveDataModel(success = false))
            }
        }
    }
}
