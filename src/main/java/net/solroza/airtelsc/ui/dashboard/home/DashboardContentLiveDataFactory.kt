package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.core.e0_2
import net.solroza.airtelsc.model.LiveDataModel

/**
 * Every invocation builds a separate instance; nothing is cached between calls.
 */
internal object DashboardContentLiveDataFactory : () -> e0_2<LiveDataModel> {
    override fun invoke(): e0_2<LiveDataModel> {
        return e0_2<LiveDataModel>()
    }
}
