/*
 * Defines Gson-mapped, Parcelable data classes for a JSON response whose items are grouped under
 * "_embedded" into airtime, data and bundle lists. Each item can carry its own "_embedded" object
 * holding a properties record, and @Parcelize generates the parceling code so instances can be put
 * into a Bundle.
 */
package net.solroza.airtelsc.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor; Gson can use it,
 * leaving absent keys at 0 or null.
 */
@Parcelize
data class LoanResponse(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("_embedded") val embedded: Embedded? = null,
    @SerializedName("_links") val links: Links? = null,
    @SerializedName("count") val count: Int = 0
): Parcelable{
    /**
     * Any of the three lists is null when its key is missing from the JSON, so callers must
     * null-check before iterating.
     */
    @Parcelize
    data class Embedded(
        @SerializedName("airtime") val airtime: List<Item>? = null,
        @SerializedName("data") val data: List<Item>? = null,
        @SerializedName("bundle") val bundle: List<Item>? = null
    ): Parcelable

    @Parcelize
    data class Item(
        @SerializedName("fee") val fee: Double? = null,
        @SerializedName("amount") val amount: Double? = null,
        @SerializedName("band_name") val bandName: String? = null,
        @SerializedName("_embedded") val embedded: Embedded? = null,
        @SerializedName("_links") val links: Links? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("band_group") val bandGroup: String? = null,
        @SerializedName("brand") val brand: String? = null,
        @SerializedName("confirmation_message") val confirmationMessage: String? = null
    ): Parcelable{
        /**
         * Inside Item, the name Embedded resolves to this nested class, not to
         * LoanResponse.Embedded, so the two shapes never mix.
         */
        @Parcelize
        data class Embedded(
            @SerializedName("properties") val properties: Properties? = null
        ): Parcelable{
            /**
             * The validity number is read together with validityUnit, while validityText carries a
             * separate text form.
             */
            @Parcelize
            data class Properties(
                @SerializedName("minutes") val minutes: Int? = null,
                @SerializedName("cbs_product_id") val cbsProductId: String? = null,
                @SerializedName("quantity") val quantity: Int? = null,
                @SerializedName("spcm_plan_name") val spcmPlanName: String? = null,
                @SerializedName("unit") val unit: String? = null,
                @SerializedName("validity") val validity: Int? = null,
                @SerializedName("validity_unit") val validityUnit: String? = null,
                @SerializedName("validity_text") val validityText: String? = null
            ): Parcelable
        }
    }
}
