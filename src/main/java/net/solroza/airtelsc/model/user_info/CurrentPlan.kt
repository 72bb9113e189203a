/*
 * Maps a plan's limits and rates from JSON through Gson, with property names matching the
 * snake_case keys.
 */
package net.solroza.airtelsc.model.user_info

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only the two limits are parsed as Int. The rate and SMS fields stay raw strings, and only the
 * limits are var.
 */
data class CurrentPlan(

        @SerializedName("fnf_limit")
        @Expose
        var fnf_limit: Int? = null,

        @SerializedName("partner_limit")
        @Expose
        var partner_limit: Int? = null,

        @SerializedName("on_net_pick")
        @Expose
        val on_net_pick: String? = null,

        @SerializedName("on_net_off_pick")
        @Expose
        val on_net_off_pick: String? = null,

        @SerializedName("off_net")
        @Expose
        val off_net: String? = null,

        @SerializedName("on_net_sms")
        @Expose
        val on_net_sms: String? = null,

        @SerializedName("off_net_sms")
        @Expose
        val off_net_sms: String? = null
)
