/*
 * One tab's drawable icon, its title, and the page type it selects.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant

import androidx.annotation.DrawableRes

data class TabData(
    @DrawableRes val icon: Int,
    val title: String,
    val tabType: TabType
)
