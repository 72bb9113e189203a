/*
 * Holds the link string that a JSON response carries under the key link.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BkashInvoiceUrlModel(
        @Expose
        @SerializedName("link")
        val link: String?
)
