/*
 * Holds one balance transfer entry with an optional amount, msisdn and name.
 */
package com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.landing.uimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class BalanceTransferLandingModelItem (
    @SerializedName ("amount")
    val amount: Int? = null,

    @SerializedName ("msisdn")
    val msisdn: String? = null,

    @SerializedName ("name")
    val name: String? = null


) : Parcelable
