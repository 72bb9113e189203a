package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.core.e0_2
import net.solroza.airtelsc.model.LiveDataModel

/**
 * A new instance per call, so two holders never share state.
 */
internal object MergeOffersLiveDataFactory : () -> e0_2<LiveDataModel> {
    override fun invoke(): e0_2<LiveDataModel> {
        return e0_2<LiveDataModel>()
    }
}
