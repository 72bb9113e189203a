/*
 * Gson maps one product entry from JSON into this class through the snake_case keys in each
 * SerializedName.
 */
package net.solroza.airtelsc.model.account_products

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, since an absent key leaves null; dates stay unparsed strings.
 */
data class AccountProduct(

    @Expose
    @SerializedName("product_id")
    val productId: String?,

    @Expose
    @SerializedName("product_name")
    val productName: String?,

    @Expose
    @SerializedName("product_type")
    val productType: String?,

    @Expose
    @SerializedName("product_effective_date")
    val productEffectiveDate: String?,

    @Expose
    @SerializedName("product_expiry_date")
    val productExpiryDate: String?,

    @Expose
    @SerializedName("product_display_name")
    val productDisplayName: String?

)
