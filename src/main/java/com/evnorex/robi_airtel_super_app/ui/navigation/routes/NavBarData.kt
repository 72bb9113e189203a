package com.evnorex.robi_airtel_super_app.ui.navigation.routes

/** A bottom-bar tab: string resource ids of its title and icon description, drawable id of its icon. */
interface NavBarData {
    val title: Int
    val icon: Int
    val iconDes: Int
}
