/*
 * Singleton function object that returns a new, empty MutableLiveData of LiveDataModel per
 * invocation.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

object LifestyleViewModelSubscribedPlansLiveDataFactory : () -> MutableLiveData<LiveDataModel> {
    override fun invoke(): MutableLiveData<LiveDataModel> = MutableLiveData()
}
