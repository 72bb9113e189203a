package com.evnorex.robi_airtel_super_app.ui.navigation

interface RouteMapper {
    companion object {
        const val INITIAL_VALUE = 0
        /**
         * This is always INITIAL_VALUE, 0, because it is a val that is never reassigned.
         */
        val routeID: Int = INITIAL_VALUE
    }
}
