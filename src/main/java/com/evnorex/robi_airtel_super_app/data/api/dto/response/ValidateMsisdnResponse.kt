/*
 * Carries the result of an MSISDN check: an operator string and a pay type, both nullable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import kotlinx.parcelize.Parcelize

/**
 * There are no defaults, so code that builds one must pass both values.
 */
@Parcelize
data class ValidateMsisdnResponse(
    @SerializedName("operator")
    val operator: String?,
    @SerializedName("paytype")
    val payType: PayType?,
) : Parcelable
