package net.solroza.airtelsc.ui.dashboard.home

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

internal object PurchaseShakeOfferLiveDataFactory :
    () -> MutableLiveData<LiveDataModel> {
    /**
     * Every invoke builds a fresh MutableLiveData, so separate callers never share one.
     */
    override fun invoke(): MutableLiveData<LiveDataModel> = MutableLiveData()
}
