/*
 * Key/value string pair held in a token's "header" field; @Keep protects it from removal or
 * renaming during shrinking.
 */
package net.solroza.airtelsc.model.rabbithole

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Header(
    @Expose

    @SerializedName("key")
    val key: String? = null,
    @Expose
    @SerializedName("value")
    val value: String? = null
)
