/*
 * Singleton function object producing a new MutableLiveData of LiveDataModel, holding no value
 * yet, for each invocation.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

object LifestyleViewModelSportsUpdateSubscriptionStatusLiveDataFactory : () -> MutableLiveData<LiveDataModel> {
    override fun invoke(): MutableLiveData<LiveDataModel> = MutableLiveData()
}
