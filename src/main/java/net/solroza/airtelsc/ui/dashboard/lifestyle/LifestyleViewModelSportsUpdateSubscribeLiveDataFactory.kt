/*
 * Singleton function object that builds a separate, empty MutableLiveData of LiveDataModel on
 * every call to invoke.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

object LifestyleViewModelSportsUpdateSubscribeLiveDataFactory : () -> MutableLiveData<LiveDataModel> {
    override fun invoke(): MutableLiveData<LiveDataModel> = MutableLiveData()
}
