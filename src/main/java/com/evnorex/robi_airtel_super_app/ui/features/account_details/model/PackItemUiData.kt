/*
 * Parcelable UI data for one pack row, holding display strings, toggle, renewal and latch flags, a
 * country list and an optional CarryForwardData, with offerId and purchaseSequence kept as
 * strings.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackItemUiData(
    val offerId: String,
    val title: String,
    val used: String,
    val validity: String,
    val limit: String,
    val renewable: Boolean,
    val showToggleSection: Boolean,
    val useThisPack: Boolean,
    val purchaseSequence: String,
    val isLatchEnable: Boolean,
    val countries: List<String>,
    val carryForwardData: CarryForwardData?,
) : Parcelable
