/*
 * Carries the "href" string of a bill summary's self link.
 */
package net.solroza.airtelsc.model.bill_summary

import com.google.gson.annotations.SerializedName

data class Self(
    @SerializedName("href")
    val href: String?
)
