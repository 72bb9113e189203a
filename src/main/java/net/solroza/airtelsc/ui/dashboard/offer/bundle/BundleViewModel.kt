package net.solroza.airtelsc.ui.dashboard.offer.bundle

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.logDebug
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager

class BundleViewModel : BaseViewModel() {

    val mergedOffersLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun fetchMergedOffers() {
        logDebug("fetchMergedOffers() called", TAG)
        val mergedOffersCache = ApiManager.getMergedOffers()
        // A cached result is posted straight away, with no network load.
        if (mergedOffersCache != null) {
            // There is cache, so report to the Fragment that it already has the data
            mergedOffersLiveData.value =
                LiveDataModel(isSuccess = true, mergedOffersModel = mergedOffersCache)
            return
        }

        // Otherwise receive the result through the ApiManager callback
        ApiManager.loadMergedOffers { mergedOffersLiveData.postValue(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Passing null detaches this ViewModel's callback from ApiManager once the ViewModel is
        // discarded.
        ApiManager.loadMergedOffers(null)
    }
}
