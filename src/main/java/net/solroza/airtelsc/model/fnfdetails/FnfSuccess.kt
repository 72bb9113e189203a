/*
 * Models a JSON reply whose payload sits under "_embedded" and whose link sits under "_links" then
 * "self" then "href"; Gson fills each nested class, and any level may be null.
 */
package net.solroza.airtelsc.model.fnfdetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FnfSuccess(
    @SerializedName("_embedded")
    @Expose
    val embedded: Embedded? = null,

    @SerializedName("_links")
    @Expose
    val links: Links? = null
) {
    @Keep
    data class Embedded(
        @SerializedName("fnf")
        @Expose
        val fnf: String? = null,

        @SerializedName("sms_id")
        @Expose
        val smsId: String? = null
    )

    @Keep
    data class Links(
        @SerializedName("self")
        @Expose
        val self: Self? = null
    ) {
        @Keep
        data class Self(
            @SerializedName("href")
            @Expose
            val href: String? = null
        )
    }
}
