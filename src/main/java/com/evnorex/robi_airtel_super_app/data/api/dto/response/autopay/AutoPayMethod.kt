/*
 * Holds one auto-pay payment method parsed from an API response: display name, account number and
 * icon, each of which may be null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay

import android.os.Parcelable

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable, so it can be carried inside an Android Bundle.
 */
@Serializable
@Parcelize
data class AutoPayMethod(
    @SerializedName("name")
    val name: String?,
    @SerializedName("accountNumber")
    val accountNumber: String?,
    @SerializedName("icon")
    val icon: Images?
) : Parcelable
