/*
 * Gson model of a token update reply: the token, an updated flag and optional title, banner and
 * message, all null when absent, with @Keep holding it through code shrinking.
 */
package net.solroza.airtelsc.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FirebaseTokenUpdateResponse(

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("banner")
    val banner: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("token")
    val token: String? = null,

    @Expose
    @SerializedName("updated")
    val updated: Boolean? = null
)
