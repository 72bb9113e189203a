/*
 * Holds a Gson-mapped reply whose "Data", "Message" and "Success" keys become nullable fields,
 * null when a key is absent.
 */
package com.zenvotor.noorlibrary.model.subs.bkash

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BkashSubscriptionResponse(
    @SerializedName("Data")
    var data: String? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Success")
    var success: Boolean? = null
)
