package net.solroza.airtelsc.model.app_guide

import com.google.gson.annotations.SerializedName

/** The app-guide pages: each guide's title and the address of its video. */
class AppGuidesResponse(
    @SerializedName("items")
    val items: List<Guide>? = null
) {
    class Guide(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("url")
        val url: String? = null
    )
}
