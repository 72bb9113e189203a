package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.core.e0_2
import net.solroza.airtelsc.model.LiveDataModel

internal object PurchaseShakeOfferLiveDataFactory :
    () -> e0_2<LiveDataModel> {
    /**
     * Every invoke builds a fresh e0_2, so separate callers never share one.
     */
    override fun invoke(): e0_2<LiveDataModel> = e0_2()
}
