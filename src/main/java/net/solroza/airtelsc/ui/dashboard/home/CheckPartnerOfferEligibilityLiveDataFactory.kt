package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.core.e0_2
import net.solroza.airtelsc.model.LiveDataModel

/**
 * Each call constructs a new instance, so callers never share one.
 */
internal object CheckPartnerOfferEligibilityLiveDataFactory : () -> e0_2<LiveDataModel> {
    override fun invoke(): e0_2<LiveDataModel> {
        return e0_2<LiveDataModel>()
    }
}
