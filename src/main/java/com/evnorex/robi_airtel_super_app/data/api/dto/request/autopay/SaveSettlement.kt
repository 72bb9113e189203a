/*
 * Holds one scheduler key and value pair, both strings, as a request body.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelable support lets the same object be passed through an Android Bundle.
 */
@Parcelize
@Serializable
data class SaveSettlement(
    @SerializedName("schedulerKey")
    val schedulerKey:String,
    @SerializedName("schedulerValue")
    val schedulerValue:String
):Parcelable
