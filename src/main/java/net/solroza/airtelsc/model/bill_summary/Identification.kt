/*
 * Holds the customer and account identifiers read from the "identification" JSON object; each
 * field is nullable because Gson leaves absent keys null.
 */
package net.solroza.airtelsc.model.bill_summary

import com.google.gson.annotations.SerializedName

data class Identification(
    @SerializedName("account_id")
    val accountId: String?,
    @SerializedName("customer_id")
    val customerId: String?,
    @SerializedName("customer_name")
    val customerName: String?,
    @SerializedName("payment_reference")
    val paymentReference: String?,
    @SerializedName("service_id")
    val serviceId: String?
)
