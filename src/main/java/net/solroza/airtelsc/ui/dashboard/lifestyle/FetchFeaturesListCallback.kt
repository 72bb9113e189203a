/*
 * Forwards each LiveDataModel result it receives to the view model's featuresListLiveData through
 * setOrPostValue, fitting any (LiveDataModel) -> Unit callback slot.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.model.LiveDataModel

internal class FetchFeaturesListCallback(
    private val lifestyleViewModel: LifestyleViewModel
) : (LiveDataModel) -> Unit {
    override fun invoke(it: LiveDataModel) {
        lifestyleViewModel.featuresListLiveData.setOrPostValue(it)
    }
}
