/*
 * Parcelable data for the failed point-gifting screen, where point and giftedTo may be null.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.giftpoint

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftPointFailedUIModel (
    val title: String,
    val point: Int?,
    val giftedTo: String?,
): Parcelable
