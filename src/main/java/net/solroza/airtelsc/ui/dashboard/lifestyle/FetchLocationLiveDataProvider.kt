/*
 * Creates a fresh, empty MutableLiveData holding LocationModel values each time it is invoked.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import androidx.lifecycle.MutableLiveData

internal object FetchLocationLiveDataProvider : () -> MutableLiveData<LocationModel> {
    override fun invoke(): MutableLiveData<LocationModel> {
        return MutableLiveData()
    }
}
