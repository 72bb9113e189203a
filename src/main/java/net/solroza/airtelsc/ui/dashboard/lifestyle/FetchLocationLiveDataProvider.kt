package net.solroza.airtelsc.ui.dashboard.lifestyle

import androidx.lifecycle.MutableLiveData

/**
 * Each invoke returns a new MutableLiveData holding no request yet.
 */
internal object FetchLocationLiveDataProvider : () -> MutableLiveData<FetchLocationRequest> {
    override fun invoke(): MutableLiveData<FetchLocationRequest> {
        return MutableLiveData()
    }
}
