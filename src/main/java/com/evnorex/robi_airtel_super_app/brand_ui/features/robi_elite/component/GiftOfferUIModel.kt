/*
 * Parcelable gift offer data: a title, a subtitle, a current points count and a gifting charge.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.component

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftOfferUIModel (
    val title: String,
    val subtitle: String,
    val currentPoints: Int,
    val giftingCharge: Int,
) : Parcelable
