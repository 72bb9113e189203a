/*
 * Callback that sets each received LiveDataModel on the view model's sports-update-subscribe
 * LiveData; LiveData requires that assignment to happen on the main thread.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.model.LiveDataModel

class LifestyleViewModelSubscribeResponseCallback(val viewModel: LifestyleViewModel) : (LiveDataModel) -> Unit {
    override fun invoke(liveDataModel: LiveDataModel) {
        viewModel.sportsUpdateSubscribeLiveData.value = liveDataModel
    }
}
