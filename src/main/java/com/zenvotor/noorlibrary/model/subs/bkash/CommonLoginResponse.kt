/*
 * Holds a Gson-mapped login reply; "Data", "Message" and "Success" are all nullable and stay null
 * when absent.
 */
package com.zenvotor.noorlibrary.model.subs.bkash

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommonLoginResponse(
    @SerializedName("Data")
    var data: String? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Success")
    var success: Boolean? = null
)
