/*
 * Gson maps the top-level JSON onto this class, and every field is nullable, so a missing key
 * stays null; the offers list sits under embedded.
 */
package net.solroza.airtelsc.model.elite_offers

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AirtelTreatOffersResponse(
    @Expose
    @field:SerializedName("count")
    val count: Int? = null,
    @Expose
    @field:SerializedName("_embedded")
    val embedded: Embedded? = null,
    @Expose
    @field:SerializedName("_links")
    val links: Links? = null,
    @Expose
    @field:SerializedName("total")
    val total: Int? = null
)
