/*
 * Each invocation yields a separate, empty MutableLiveData of LiveDataModel, so no holder is
 * shared between callers.
 */
package net.solroza.airtelsc.ui.dashboard.home

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

internal object MergeOffersLiveDataFactory : () -> MutableLiveData<LiveDataModel> {
    override fun invoke(): MutableLiveData<LiveDataModel> {
        return MutableLiveData<LiveDataModel>()
    }
}
