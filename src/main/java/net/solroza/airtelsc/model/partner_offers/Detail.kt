/*
 * Carries the voucher and benefit strings Gson reads from a detail object; a missing key leaves
 * its field null.
 */
package net.solroza.airtelsc.model.partner_offers

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Detail(
    @SerializedName("voucher")
    @Expose
    val voucher: String? = null,
    @SerializedName("benefit")
    @Expose
    val benefit: String? = null
)
