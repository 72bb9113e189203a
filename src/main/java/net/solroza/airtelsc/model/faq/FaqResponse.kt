/*
 * Holds a Gson-parsed FAQ payload with count and total numbers and a list of Faq entries; each
 * entry's shouldExpand flag has no JSON key and starts false.
 */
package net.solroza.airtelsc.model.faq

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FaqResponse(
    @Expose
    @SerializedName("count")
    var count: Int? = null,
    @Expose
    @SerializedName("total")
    var total: Int? = null,
    @Expose
    @SerializedName("faqs")
    var faqs: List<Faq>? = null

) {
    data class Faq(
        @Expose
        @SerializedName("order")
        var order: Int? = null,
        @Expose
        @SerializedName("que")
        val que: String? = null,
        @Expose
        @SerializedName("detail")
        val detail: String? = null,
        var shouldExpand: Boolean = false
    )
}
