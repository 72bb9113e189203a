/*
 * Creates a new MutableLiveData of LiveDataModel with no value set each time it is invoked, so no
 * two callers share one.
 */
package net.solroza.airtelsc.ui.dashboard.home

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

internal object DashboardContentLiveDataFactory : () -> MutableLiveData<LiveDataModel> {
    override fun invoke(): MutableLiveData<LiveDataModel> {
        return MutableLiveData<LiveDataModel>()
    }
}
