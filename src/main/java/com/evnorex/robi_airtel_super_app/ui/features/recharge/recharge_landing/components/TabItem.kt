/*
 * Holds a tab's title and drawable resource id, compared by value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.components

import androidx.annotation.DrawableRes

data class TabItem(val title: String, @DrawableRes val icon: Int)
