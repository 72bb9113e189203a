/*
 * Nests its own type through subTab, so a tab tree of any depth parses from one response. Each tab
 * carries a query list, tab and name strings and an icon, all nullable.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history

import android.os.Parcelable
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Query
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** Fields as the app reads them. */
@Serializable
@Parcelize
data class TabResponse(
    @SerializedName("query") val query: List<Query?>? = null,
    @SerializedName("tab") val tab: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: Images? = null,
    @SerializedName("subTab") val subTab: List<TabResponse?>? = null,
) : Parcelable {
    /**
     * Declares no properties, so it carries no data when parceled or serialized.
     */
    @Serializable
    @Parcelize
    class toUsageHistoryTab : Parcelable
}
