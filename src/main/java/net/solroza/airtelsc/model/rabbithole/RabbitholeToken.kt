/*
 * Gson-mapped token data: its lifetime in seconds, one Header key/value pair, a login base path
 * and a status string.
 */
package net.solroza.airtelsc.model.rabbithole

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing JSON key leaves that field null.
 */
@Keep
data class RabbitholeToken(
    @Expose

    @SerializedName("expiresInSeconds")
    val expiresInSeconds: Int? = null,
    @Expose
    @SerializedName("header")
    val header: Header? = null,
    @Expose
    @SerializedName("loginBasePath")
    val loginBasePath: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null
)
