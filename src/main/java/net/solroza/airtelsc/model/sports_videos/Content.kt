/*
 * Holds one video entry's banner, category, premium flag, title and url; every field is nullable,
 * so readers must handle absent values.
 */
package net.solroza.airtelsc.model.sports_videos

import com.google.gson.annotations.SerializedName

data class Content(

    @SerializedName("banner")
    val banner: String?,

    @SerializedName("category")
    val category: String?,

    @SerializedName("premium")
    val premium: Boolean?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("url")
    val url: String?
)
