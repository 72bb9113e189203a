/*
 * Supplies a new, empty MutableLiveData of LiveDataModel on each call, for use wherever a
 * no-argument factory function fits.
 */
package net.solroza.airtelsc.ui.dashboard.home

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.model.LiveDataModel

internal object CheckPartnerOfferEligibilityLiveDataFactory : () -> MutableLiveData<LiveDataModel> {
    override fun invoke(): MutableLiveData<LiveDataModel> {
        return MutableLiveData<LiveDataModel>()
    }
}
