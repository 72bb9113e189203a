/*
 * Singleton function object that returns a new, empty MutableLiveData of LiveDataModel on each
 * invocation.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

object LifestyleViewModelNamazTimingLiveDataFactory : () -> MutableLiveData<LiveDataModel> {
    override fun invoke(): MutableLiveData<LiveDataModel> = MutableLiveData()
}
