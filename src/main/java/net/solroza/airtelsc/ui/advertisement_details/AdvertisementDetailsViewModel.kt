/*
 * Fetches advertisements through ApiManager and exposes the result as read-only LiveData for the
 * screen to observe. Each getAdvertisements call issues ApiManager.getAdvertisements, and the
 * value passed to its callback replaces the previous one held by advertisementsLiveData.
 */
package net.solroza.airtelsc.ui.advertisement_details

import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager

class AdvertisementDetailsViewModel : BaseViewModel() {
    private val _advertisementsLiveData = MutableLiveData<LiveDataModel>()
    val advertisementsLiveData: LiveData<LiveDataModel>
        get() = _advertisementsLiveData

    fun getAdvertisements() {
        ApiManager.getAdvertisements {
            _advertisementsLiveData.setOrPostValue(it)
        }
    }
}
