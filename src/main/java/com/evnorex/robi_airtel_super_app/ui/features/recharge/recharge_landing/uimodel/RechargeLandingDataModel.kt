/*
 * Carries the recharge landing input: one or several numbers, an amount, a
 * RechargeDestinationRoute and a Rechargetype. It is Parcelable, kotlinx-serializable and mapped
 * for Gson under keys equal to the field names. Every field has a default, so an empty instance is
 * valid.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RechargeRoute

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class RechargeLandingDataModel(
    @SerializedName("msisdn")
    val msisdn: String? = null,
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("destination")
    val destination: RechargeRoute.RechargeDestinationRoute? = null,
    @SerializedName("rechargeType")
    val rechargeType : Rechargetype = Rechargetype.recharge,
    @SerializedName("multipleMsisdn")
    val multipleMsisdn: List<String>? = null
): Parcelable
