/*
 * Links an offer id to a Long validity time stamp; Parcelize makes it Parcelable for Bundle
 * transfer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarryForwardData(
    val offerId: String,
    val validityTimeStampSec: Long
):Parcelable
