/*
 * Parcelable outstanding bill data, made of four text fields plus a rechargeAmount kept as a
 * Float.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OutstandingBillUiData(
    val title: String,
    val balance: String,
    val validityText: String,
    val topRightText: String,
    val rechargeAmount: Float
) : Parcelable
