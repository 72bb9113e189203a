/*
 * Holds a Gson-mapped cancel reply; "Data" is typed Any?, so Gson returns a map, list, string,
 * number or boolean to match the JSON.
 */
package com.zenvotor.noorlibrary.model.subs.bkash

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CancelSubscriptionBkash(
    @SerializedName("Data")
    var `data`: Any? = null,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("Success")
    var success: Boolean? = null
)
