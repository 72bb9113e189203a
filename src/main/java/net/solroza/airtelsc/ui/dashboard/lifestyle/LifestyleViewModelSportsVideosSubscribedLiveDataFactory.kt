/*
 * Singleton function object creating a distinct, empty MutableLiveData of LiveDataModel each time
 * invoke is called.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

object LifestyleViewModelSportsVideosSubscribedLiveDataFactory : () -> MutableLiveData<LiveDataModel> {
    override fun invoke(): MutableLiveData<LiveDataModel> = MutableLiveData()
}
