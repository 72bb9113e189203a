/*
 * Sends a deactivation request for one value-added pack and reports the outcome through a single
 * LiveData, and supplies the fixed reasons the screen offers. deactivateVas runs the call on the
 * IO dispatcher and posts one LiveDataModel per request that gets past the id check: success with
 * the body, an error mapped from the error body, or a failure mapped from a thrown exception.
 */
package net.solroza.airtelsc.ui.vas.revamp.unsubscribe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.mapErrorBody
import net.solroza.airtelsc.extension.mapException
import net.solroza.airtelsc.model.LiveDataModel

class VasUnsubscribeViewModel : BaseViewModel() {

    val vasUnsubscribeResponseLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }

    fun deactivateVas(packId: String?, reason: String?) {
        // A null or blank pack id returns without posting anything, so observers receive no result
        // at all for that call.
        if (packId.isNullOrBlank()) return
        // Work runs off the main thread, so results go out through postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.instance.apiService().deactivateVas(packId, reason)
                if (response.isSuccessful) {
                    vasUnsubscribeResponseLiveData.postValue(LiveDataModel(true, data = response.body()))
                } else {
                    vasUnsubscribeResponseLiveData.postValue(
                        LiveDataModel(
                            false,
                            error = response.errorBody().mapErrorBody()
                        )
                    )
                }
            } catch (e: Exception) {
                vasUnsubscribeResponseLiveData.postValue(LiveDataModel(false, failure = e.mapException()))
            }
        }
    }

    /**
     * Returns string resource ids, not text; the caller must resolve them.
     */
    fun getUnsubscribeReasonList(): List<Int> {
        return listOf(
            R.string.i_do_not_need_this_service,
            R.string.i_do_not_like_this_service,
            R.string.i_find_it_too_expensive
        )
    }

}
