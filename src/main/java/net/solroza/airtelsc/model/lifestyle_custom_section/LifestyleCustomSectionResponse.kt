/*
 * Top-level lifestyle sections response: Gson fills the list of sections along with the count and
 * total numbers from the JSON.
 */
package net.solroza.airtelsc.model.lifestyle_custom_section

import com.google.gson.annotations.SerializedName

data class LifestyleCustomSectionResponse(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("sections")
    val sections: List<CustomSection>?,
    @SerializedName("total")
    val total: Int?
)
