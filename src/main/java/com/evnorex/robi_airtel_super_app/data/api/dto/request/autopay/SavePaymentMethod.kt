/*
 * Holds a code, a saved account id and a save flag as one request body.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson keys stay fixed by SerializedName even if the properties are renamed.
 */
@Parcelize
@Serializable
data class SavePaymentMethod(
    @SerializedName("code")
    val code:String,
    @SerializedName("savedAccountId")
    val savedAccountId:Int,
    @SerializedName("savePaymentMethod")
    val savePaymentMethod:Boolean
):Parcelable
