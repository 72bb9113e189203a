/*
 * Maps a paged referral list, holding its referrals, the "_page" paging data, totals and "_links".
 */
package net.solroza.airtelsc.model.referral.referral_list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.Links

/**
 * A missing "total" reads as 0, while a missing "total_referrals" reads as null.
 */
data class ReferralListResponse(

    @Expose
    @SerializedName("total")
    var total: Int? = 0,

    @Expose
    @SerializedName("_page")
    var page: Page? = null,

    @Expose
    @SerializedName("total_referrals")
    var total_referrals: Int? = null,

    @Expose
    @SerializedName("referrals")
    var referrals: List<Referral>? = null,

    @Expose
    @SerializedName("_links")
    var links: Links? = null

)
