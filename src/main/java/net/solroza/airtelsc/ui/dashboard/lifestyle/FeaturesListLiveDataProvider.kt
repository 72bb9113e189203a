/*
 * Builds a new, empty MutableLiveData for LiveDataModel results on every call, serving as a
 * factory function.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

internal object FeaturesListLiveDataProvider : () -> MutableLiveData<LiveDataModel> {
    override fun invoke(): MutableLiveData<LiveDataModel> {
        return MutableLiveData()
    }

}
