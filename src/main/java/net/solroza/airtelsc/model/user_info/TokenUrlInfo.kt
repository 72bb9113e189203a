/*
 * Holds a base URL and a token read from JSON as read-only nullable strings.
 */
package net.solroza.airtelsc.model.user_info

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class TokenUrlInfo(

        @Expose
        @SerializedName("base_url")
        val baseUrl: String? = null,

        @Expose
        @SerializedName("token")
        val token: String? = null

)
