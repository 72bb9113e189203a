/*
 * Wraps one required, non-null phone number as a request body that can be parcelled and
 * serialized.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OtpAskedBodyForAddingAccount(
    @SerializedName("msisdn") val phoneNumber: String
) : Parcelable
