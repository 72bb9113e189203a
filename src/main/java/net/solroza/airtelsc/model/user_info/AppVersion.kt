/*
 * Maps an app-version JSON object through Gson; each field is nullable and defaults to null, so
 * any key missing from the JSON leaves its property null.
 */
package net.solroza.airtelsc.model.user_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Three properties differ from their JSON keys: message maps to updateMessage, title to
 * updateTitle and gif to gifLink.
 */
data class AppVersion(

        @Expose
        @SerializedName("force_update")
        var forceUpdate: Boolean? = null,

        @Expose
        @SerializedName("last_version_name")
        var lastVersionName: String? = null,

        @Expose
        @SerializedName("last_version_code")
        var lastVersionCode: Int? = null,

        @Expose
        @SerializedName("message")
        var updateMessage: String? = null,

        @Expose
        @SerializedName("title")
        var updateTitle: String? = null,

        @Expose
        @SerializedName("gif")
        var gifLink: String? = null

)
