/*
 * Describes the JSON shape of a dashboard contents response for Gson: an optional list of content
 * cards, each made of nullable strings, plus a nested paging record.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DashboardContentResponseModel(
    @SerializedName("dashboard_contents") @Expose
    var dashboard_contents: ArrayList<DashboardContent>? = null,
) {

    /**
     * One card; its JSON "name" key fills analyticsKeyName, and shouldShowHeader carries no
     * annotation and defaults to false.
     */
    data class DashboardContent(
        @SerializedName("banner_path") @Expose
        val banner_path: String? = null,

        @SerializedName("name") @Expose
        val analyticsKeyName: String? = null,

        @SerializedName("title") @Expose
        val title: String? = null,

        @SerializedName("card_type") @Expose
        val card_type: String? = null,

        @SerializedName("redirect_to") @Expose
        val redirect_to: String? = null,

        @SerializedName("link") @Expose
        val link: String? = null,

        var shouldShowHeader: Boolean = false
    )

    /**
     * Paging counters; JSON "next" fills nextPageNumber, and any absent key leaves its field null.
     */
    data class Page (
        @SerializedName("total") @Expose
        var total: Int? = null,

        @SerializedName("current") @Expose
        var current: Int? = null,

        @SerializedName("next") @Expose
        var nextPageNumber: Int? = null
    )
}
