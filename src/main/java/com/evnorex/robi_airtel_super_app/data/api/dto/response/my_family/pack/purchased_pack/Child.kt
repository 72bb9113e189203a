/*
 * Carries one member's number, image, and total and remaining pack amounts, read from JSON by Gson
 * and passable as a Parcelable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * All fields are nullable, so absent JSON keys become null instead of failing.
 */
@Serializable
@Parcelize
data class Child (
    @field:SerializedName("msisdn")
    val msisdn: String?,
    @field:SerializedName("image")
    val image: String?,
    @field:SerializedName("total")
    val total: BundlePack?,
    @field:SerializedName("remaining")
    val remaining: BundlePack?,
) : Parcelable
