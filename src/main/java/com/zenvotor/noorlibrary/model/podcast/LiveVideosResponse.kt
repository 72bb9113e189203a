/*
 * Holds the Gson-mapped shape of a paged live-video reply. The envelope carries the item list with
 * status, message, error and paging counts. Each nested item keeps its JSON fields private behind
 * hand-written getters. Callers read the envelope's public fields directly, then use item getters
 * such as getFullImageUrl, which joins an item's base URL and image path.
 */
package com.zenvotor.noorlibrary.model.podcast

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every envelope field is nullable, so a reply missing any key still deserializes. Both data and
 * each of its elements may be null and need checks before use.
 */
@Keep
data class LiveVideosResponse(
    @SerializedName("data")
    val data: List<LiveVideoItem?>?,
    @SerializedName("error")
    val error: Any?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("totalPage")
    val totalPage: Int?,
    @SerializedName("totalRecords")
    val totalRecords: Int?
) {
    /**
     * Equality, hashCode and copy are built from every constructor property, private ones
     * included, so two items that differ only in updatedOn are not equal.
     */
    data class LiveVideoItem(
        @SerializedName("about")
        private val about: Any?,
        @SerializedName("address")
        private val address: Any?,
        @SerializedName("billBoardImageUrl")
        private val billBoardImageUrl: Any?,
        @SerializedName("category")
        private val category: String?,
        @SerializedName("categoryName")
        private val categoryName: String?,
        @SerializedName("contentBaseUrl")
        private val contentBaseUrl: String?,
        @SerializedName("createdBy")
        private val createdBy: String?,
        @SerializedName("createdOn")
        private val createdOn: String?,
        @SerializedName("exImageFiveUrl")
        private val exImageFiveUrl: Any?,
        @SerializedName("exImageFourUrl")
        private val exImageFourUrl: Any?,
        @SerializedName("exImageOneUrl")
        private val exImageOneUrl: Any?,
        @SerializedName("exImageThreeUrl")
        private val exImageThreeUrl: Any?,
        @SerializedName("exImageTwoUrl")
        private val exImageTwoUrl: Any?,
        @SerializedName("id")
        private val itemId: String?,
        @SerializedName("imageUrl")
        private val imageUrl: Any?,
        @SerializedName("isActive")
        private val isActive: Boolean?,
        @SerializedName("language")
        private val language: String?,
        @SerializedName("latitude")
        private val latitude: Any?,
        @SerializedName("longitude")
        private val longitude: Any?,
        @SerializedName("order")
        private val order: Int?,
        @SerializedName("pronunciation")
        private val pronunciation: Any?,
        @SerializedName("refUrl")
        private val refUrl: String?,
        @SerializedName("subcategory")
        private val subcategory: Any?,
        @SerializedName("subcategoryName")
        private val subcategoryName: Any?,
        @SerializedName("text")
        val text: String?,
        @SerializedName("textInArabic")
        private val textInArabic: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("updatedBy")
        private val updatedBy: String?,
        @SerializedName("updatedOn")
        private val updatedOn: String?,
        @SerializedName("userFavoriteThis")
        private val userFavoriteThis: Boolean?
    ){
        fun getCategory(): String? {
            return category
        }

        // Since text is a public val, Kotlin already emits a JVM getter named getText. Without
        // this JvmName the explicit function would clash with it, so from Java it is reached as
        // textValue.
        @JvmName("textValue")
        fun getText(): String? {
            return text
        }

        fun getTextInArabic(): String? {
            return textInArabic
        }

        // Renamed for the same reason: title's generated getter already takes the JVM name
        // getTitle.
        @JvmName("titleValue")
        fun getTitle(): String? {
            return title
        }

        fun getContentBaseUrl(): String? {
            return contentBaseUrl
        }
        // String templates join the parts with a slash, so a base of "base" and an image of
        // "pic.jpg" give "base/pic.jpg". A null part is written as the word null rather than
        // skipped, and the result itself is never null.
        fun getFullImageUrl():String{
            return "${contentBaseUrl}/$imageUrl"
        }
        fun getItemId(): String? {
            return itemId
        }

        // Returns whatever Gson built for the untyped JSON value, which is a String when the JSON
        // holds a string path.
        fun getImageUrl(): Any? {
            return imageUrl
        }

        fun getRefUrl(): String? {
            return refUrl
        }

        // Replaces the generated data class text, listing every field in declaration order under
        // the label Data, with itemId shown under its JSON name id.
        override fun toString(): String {
            return "Data(about=$about, address=$address, billBoardImageUrl=$billBoardImageUrl, category=$category" +
                ", categoryName=$categoryName, contentBaseUrl=$contentBaseUrl, createdBy=$createdBy, createdOn=$createdOn" +
                ", exImageFiveUrl=$exImageFiveUrl, exImageFourUrl=$exImageFourUrl, exImageOneUrl=$exImageOneUrl, exImageThreeUrl=" +
                "$exImageThreeUrl, exImageTwoUrl=$exImageTwoUrl, id=$itemId, imageUrl=$imageUrl, isActive=$isActive, language=" +
                "$language, latitude=$latitude, longitude=$longitude, order=$order, pronunciation=$pronunciation, refUrl=" +
                "$refUrl, subcategory=$subcategory, subcategoryName=$subcategoryName, text=$text, textInArabic=$textInArabic" +
                ", title=$title, updatedBy=$updatedBy, updatedOn=$updatedOn, userFavoriteThis=$userFavoriteThis)"
        }

    }
}
