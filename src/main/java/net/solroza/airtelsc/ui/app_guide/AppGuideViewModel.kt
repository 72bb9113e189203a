/*
 * Fetches app guides on the IO dispatcher within viewModelScope, and each call posts exactly one
 * LiveDataModel. postValue is used because the work runs off the main thread.
 */
package net.solroza.airtelsc.ui.app_guide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.model.app_guide.AppGuidesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.map
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

class AppGuideViewModel : BaseViewModel() {

    val appGuideItemsLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun getAppGuidesList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService().getAppGuides()

                if (response.isSuccessful) {
                    appGuideItemsLiveData.postValue(
                        LiveDataModel(
                            success = true,
                            response = response.body() as AppGuidesResponse
                        )
                    )
                } else {
                    val failedResponseModel =
                        response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                    val responseMessage = failedResponseModel?.reason

                    appGuideItemsLiveData.postValue(
                        LiveDataModel(
                            success = false,
                            error = if (responseMessage == null) ApiError.COMMON else ApiError.OTHERS,
                            errorMessage = responseMessage ?: "",
                            responseCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                appGuideItemsLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        error = e.map()
                    )
                )
            }
        }
    }
}
