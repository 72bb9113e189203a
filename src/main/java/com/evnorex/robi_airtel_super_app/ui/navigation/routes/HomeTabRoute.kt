/*
 * Defines the home screen's bottom-bar destinations as serializable singletons nested in
 * HomeTabRoute, each implementing PrivateRoute and NavBarData. Each one supplies Android resource
 * ids for its label, icon and icon description through getters, so a nav bar can be built from
 * these objects alone. Discover also nests two plain Route objects for its sections.
 */
package com.evnorex.robi_airtel_super_app.ui.navigation.routes

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.navigation.PrivateRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.Route
import kotlinx.serialization.Serializable

@Serializable
sealed class HomeTabRoute : PrivateRoute {
    /**
     * iconDes holds a string resource id for the icon's content description, kept separate from
     * the visible title.
     */
    @Serializable
    object HomeLanding : PrivateRoute, NavBarData {
        override val title: Int
            get() = R.string.home

        override val icon: Int
            get() = R.drawable.ic_home_nav

        override val iconDes: Int
            get() = R.string.desc_home_icon
    }

    @Serializable
    object Shop : PrivateRoute, NavBarData {
        override val title: Int
            get() = R.string.shop

        override val icon: Int
            get() = R.drawable.ic_shop

        override val iconDes: Int
            get() = R.string.desc_shop_icon
    }

    @Serializable
    object Discover : PrivateRoute, NavBarData {
        override val title: Int
            get() = R.string.discover

        override val icon: Int
            get() = R.drawable.ic_discover

        override val iconDes: Int
            get() = R.string.desc_discover_icon

        @Serializable
        object NewsSection : Route

        @Serializable
        object NamazTimingSection : Route
    }

    @Serializable
    object SuperDeals : PrivateRoute, NavBarData {
        override val title: Int
            get() = R.string.super_deals

        override val icon: Int
            get() = R.drawable.ic_crown

        override val iconDes: Int
            get() = R.string.desc_super_deals_icon
    }
}
