/*
 * Wraps a LifestyleViewModel as a callback that forwards each LiveDataModel result to the view
 * model's unsubscribe LiveData.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.model.LiveDataModel

class SportsUpdateUnsubscribeLiveDataCallback(private val viewModel: LifestyleViewModel) :
    (LiveDataModel) -> Unit {
    override fun invoke(it: LiveDataModel) {
        // Publishes the result to the unsubscribe LiveData
        viewModel.sportsUpdateUnsubscribeLiveData.setOrPostValue(it)
    }
}
