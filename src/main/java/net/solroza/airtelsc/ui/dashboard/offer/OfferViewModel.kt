/*
 * Delivers merged offers to observers through mergedOffersLiveData. It uses ApiManager's cached
 * copy when there is one and otherwise asks ApiManager to load them, passing a callback that sets
 * the result. onCleared passes null as that callback when the view model is cleared.
 */
package net.solroza.airtelsc.ui.dashboard.offer

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager

class OfferViewModel : BaseViewModel() {

    val mergedOffersLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun fetchMergedOffers() {
        logDebug("fetchMergedOffers() called", TAG)

        val cachedMergedOffers = ApiManager.getMergedOffers()
        if (cachedMergedOffers != null) {
            // Wraps the cache in a LiveDataModel with true and the cached data, which is the same
            // type the loader's callback delivers.
            mergedOffersLiveData.setOrPostValue(LiveDataModel(true, data = cachedMergedOffers))
        } else {
            ApiManager.loadMergedOffers { mergedOffersLiveData.setOrPostValue(it) }
        }
    }

    override fun onCleared() {
        super.onCleared()

        ApiManager.loadMergedOffers(null)
    }
}
