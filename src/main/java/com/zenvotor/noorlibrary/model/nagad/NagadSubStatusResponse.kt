/*
 * Gson-mapped holder for a Nagad status reply whose single nullable "response" string is its only
 * content.
 */
package com.zenvotor.noorlibrary.model.nagad

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NagadSubStatusResponse(

    @field:SerializedName("response")
    val response: String?
)
