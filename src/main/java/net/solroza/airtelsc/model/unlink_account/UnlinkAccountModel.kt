/*
 * Gson model of a JSON response with a count, a total, links and an _embedded object whose
 * linked_to array lists accounts with contact and msisdn details; every property is nullable, so a
 * missing key reads as null.
 */
package net.solroza.airtelsc.model.unlink_account

import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.Links

/**
 * Only embedded has no default value, so Kotlin code that builds this by hand must pass it, unlike
 * the other three properties.
 */
data class UnlinkAccountModel(

    @field:SerializedName("count")
    val count: Int? = null,

    @field:SerializedName("_embedded")
    val embedded: Embedded?,

    @field:SerializedName("_links")
    val links: Links? = null,

    @field:SerializedName("total")
    val total: Int? = null
) {

    data class LinkedTo(

        @field:SerializedName("address")
        val address: String? = null,

        @field:SerializedName("avatar")
        val avatar: String? = null,

        @field:SerializedName("email")
        val email: String? = null,

        @field:SerializedName("gender")
        val gender: String? = null,

        @field:SerializedName("id")
        val id: Int? = null,

        @field:SerializedName("msisdn")
        val msisdn: String? = null,

        @field:SerializedName("msisdn_type")
        val msisdnType: String? = null,

        @field:SerializedName("name")
        val name: String? = null,

        @field:SerializedName("nickname")
        val nickname: String? = null
    )

    /**
     * Wraps the linked_to array; if that key is missing, the list stays null rather than empty.
     */
    data class Embedded(

        @field:SerializedName("linked_to")
        val linkedTo: List<LinkedTo>? = null
    )

}
