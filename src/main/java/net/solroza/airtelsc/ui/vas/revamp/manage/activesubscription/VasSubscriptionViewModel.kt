/*
 * View model that loads the packs for one VAS id and activates a chosen pack. fetVasPacks goes
 * through an ApiManager callback and publishes the items into a StateFlow. activateVas runs the
 * request in a coroutine on the IO dispatcher and reports the outcome through activateVasLiveData.
 * The coroutine belongs to viewModelScope, so a request still running when the view model is
 * cleared is cancelled.
 */
package net.solroza.airtelsc.ui.vas.revamp.manage.activesubscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.networking.ApiClient

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager

import vaspacks.VasPacksResponse
import vaspacks.VasSubscriptionItem

class VasSubscriptionViewModel : BaseViewModel() {

    companion object {
        const val TAG = "VasSubscriptionViewModel"
    }

    /**
     * Starts as an empty list so collectors always have a value before any fetch completes, and
     * only packItems is exposed, as read-only.
     */
    private val _packItems = MutableStateFlow<List<VasSubscriptionItem>>(emptyList())
    val packItems: StateFlow<List<VasSubscriptionItem>> get() = _packItems

    /**
     * Lazy, so each LiveData is created on first access.
     */
    val activateVasLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val mergedOffersLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun fetVasPacks(vasId: String) {
        "fetVasPacks() called".logDebug(TAG)

        ApiManager.fetchVasSubscriptionPackDetails(vasId) {
            if (it.success) {
                // On success the response is cast to VasPacksResponse. Missing data or items gives
                // an empty list, and a failed fetch leaves the previous list unchanged.
                val response = it.response as VasPacksResponse
                _packItems.value = response.data?.items ?: emptyList()
            }
        }
    }


    fun activateVas(packId: String) {
        // viewModelScope is tied to the ViewModel, so onCleared cancels the request.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.activateVasWithPackId(packId)

                // Setting a LiveData value must happen on the main thread, so the result is
                // switched to Dispatchers.Main first.
                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        activateVasLiveData.value = LiveDataModel(true, response = response.body())
                    } else {
                        // A non-2xx reply passes only the HTTP code, not the body.
                        activateVasLiveData.value = LiveDataModel(false, responseCode = response.code())
                    }

                }
            } catch (e: Exception) {
                // This block runs on the IO thread, so postValue is used to hand the error to the
                // main thread.
                activateVasLiveData.postValue(
                    LiveDataModel(false, error = ErrorMapper.map(e))
                )
            }
        }
    }


    override fun onCleared() {
        super.onCleared()
    }
}
