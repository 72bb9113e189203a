/*
 * Describes one partner offer as Gson builds it from JSON, with snake_case keys such as logo_path
 * and valid_till mapped to camelCase properties. Every property is nullable and defaults to null,
 * so a reply without a given key still parses, and readers must handle the null.
 */
package net.solroza.airtelsc.model.partner_offers

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PartnerOffer(
    @SerializedName("benefit")
    @Expose
    val benefit: String? = null,
    @SerializedName("category")
    @Expose
    val category: String? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null,
    @SerializedName("link")
    @Expose
    val link: String? = null,
    @SerializedName("locations")
    @Expose
    val locations: List<String>? = null,
    @SerializedName("logo_path")
    @Expose
    val logoPath: String? = null,
    @SerializedName("loyalty_categories")
    @Expose
    val loyaltyCategories: List<String>? = null,
    @SerializedName("offer_id")
    @Expose
    val offerId: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("valid_till")
    @Expose
    val validTill: String? = null,
    @SerializedName("discount_amount")
    @Expose
    val discountAmount: String? = null,
    @SerializedName("discount_unit")
    @Expose
    val discountUnit: String? = null,
    @SerializedName("discount_header")
    @Expose
    val discountHeader: String? = null,
    @SerializedName("discount_footer")
    @Expose
    val discountFooter: String? = null
)
