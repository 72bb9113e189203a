/*
 * Maps one social_network_accounts entry to four nullable strings; they carry no Expose mark, so
 * Gson reads them only when not restricted to exposed fields.
 */
package net.solroza.airtelsc.model.user_info

import com.google.gson.annotations.SerializedName

data class SocialNetworkAccount(

        @SerializedName("uid")
        var uid: String? = null,

        @SerializedName("provider")
        var provider: String? = null,

        @SerializedName("social_name")
        var socialName: String? = null,

        @SerializedName("identifier")
        var identifier: String? = null

)
