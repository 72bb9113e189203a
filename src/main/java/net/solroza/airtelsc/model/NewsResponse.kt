/*
 * Holds a news listing parsed by Gson. The top-level response carries total and count plus an
 * embedded wrapper whose news list holds NewsItem entries, each with its own title, description,
 * banner, publication date string and url.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.SerializedName

data class NewsResponse(

        @field:SerializedName("total")
        var total: Int = 0,

        @field:SerializedName("_embedded")
        val embedded: Embedded? = null,

        @field:SerializedName("_links")
        val links: Links? = null,

        @field:SerializedName("count")
        val count: Int = 0
) {
    data class NewsItem(

            @field:SerializedName("_links")
            var links: Links? = null,

            @field:SerializedName("description")
            val description: String? = null,

            @field:SerializedName("banner")
            val banner: String? = null,

            @field:SerializedName("id")
            val id: Int = 0,

            @field:SerializedName("title")
            val title: String? = null,

            @field:SerializedName("published_date")
            val publishedDate: String? = null,

            @field:SerializedName("url")
            val url: String? = null)

    data class Embedded(

            @field:SerializedName("news")
            var news: java.util.ArrayList<NewsItem>? = null)
}
