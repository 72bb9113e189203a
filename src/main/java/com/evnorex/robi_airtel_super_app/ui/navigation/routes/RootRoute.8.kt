package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.RouteMapper
import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so each nested route can be encoded and restored as a RootRoute.
 */
@Serializable
sealed interface RootRoute : PrivateRoute {

    // =========== Usage History Section ===========
    @Serializable
    data class UsageHistorySummaryRoute(val subTab: String = "") : RootRoute, RouteMapper

    @Serializable
    data object UsageHistoryCallHistoryRoute : RootRoute

    @Serializable
    data object UsageHistoryRechargeRoute : RootRoute

    @Serializable
    data object UsageHistoryLoanRoute : RootRoute

    /**
     * Only this route and the summary route also implement RouteMapper.
     */
    @Serializable
    data class UsageHistoryRoute(val tab: String = "") : RootRoute, RouteMapper

}
