/*
 * Maps a banner JSON object to its type and banner_path strings, each null when its key is absent.
 */
package net.solroza.airtelsc.model.user_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EventSpecificBanner(

        @Expose
        @SerializedName("type")
        var type: String? = null,

        @Expose
        @SerializedName("banner_path")
        var bannerPath: String? = null

)
