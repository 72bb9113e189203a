/*
 * Describes one subscription card: drawable resource IDs for banner and icon, plus title and
 * subtitle.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.model

import androidx.annotation.DrawableRes

data class SubscriptionUiModel(
    @DrawableRes val banner: Int,
    @DrawableRes val icon: Int,
    val title: String,
    val subTitle: String,
)
