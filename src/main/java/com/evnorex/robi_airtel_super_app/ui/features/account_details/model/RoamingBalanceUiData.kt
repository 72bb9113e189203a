/*
 * Non-null, parcelable roaming balance model with three display strings and two flags,
 * isTransferable and hasRechargeButton.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoamingBalanceUiData(
    val title: String,
    val balance: String,
    val validityText: String,
    val isTransferable: Boolean,
    val hasRechargeButton: Boolean,
) : Parcelable
