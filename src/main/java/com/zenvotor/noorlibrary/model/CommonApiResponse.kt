/*
 * A Gson-mapped response envelope holding untyped data and error, a message, a status and paging
 * totals. Every field is nullable, so a missing JSON key leaves that field null.
 */
package com.zenvotor.noorlibrary.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommonApiResponse(
    @SerializedName("data")
    val `data`: Any?,
    @SerializedName("error")
    val error: Any?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("totalPage")
    val totalPage: Int?,
    @SerializedName("totalRecords")
    val totalRecords: Int?
)
