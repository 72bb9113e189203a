/*
 * Gson-mapped model of a postpaid bill response. Each property binds a snake_case JSON key through
 * SerializedName, and every property is nullable with a null default, so a key missing from the
 * JSON stays null instead of failing. The outer object wraps an _embedded section whose billing
 * references and credit limits are read by the extension functions in CurrentPostpaidBillKt.
 */
package net.solroza.airtelsc.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CurrentPostpaidBill(
    @Expose
    @SerializedName("_embedded")
    var embedded: Embedded? = null,
    @Expose
    @SerializedName("_links")
    val links: Links? = null
) {

    /**
     * billingReference is a list, but the readers in CurrentPostpaidBillKt only look at its first
     * element.
     */
    data class Embedded(
        @Expose
        @SerializedName("identification")
        var identification: Identification? = null,
        @Expose
        @SerializedName("billing_reference")
        val billingReference: List<BillingReference>? = null,
        @Expose
        @SerializedName("credit_limits")
        val creditLimits: CreditLimits? = null
    )

    data class CreditLimits(
        @Expose
        @SerializedName("domestic")
        var domestic: Int? = null,
        @Expose
        @SerializedName("roaming")
        val roaming: Int? = null,
        @Expose
        @SerializedName("_links")
        val links: Links? = null
    )

    data class Identification(
        @Expose
        @SerializedName("service_id")
        var serviceId: String? = null
    )

    data class BillingReference(
        @Expose
        @SerializedName("acct_type")
        var acctType: String? = null,
        @Expose
        @SerializedName("last_bill_date")
        val lastBillDate: String? = null,
        @Expose
        @SerializedName("next_bill_date")
        val nextBillDate: String? = null,
        @Expose
        @SerializedName("balance_summary")
        val balanceSummary: BalanceSummary? = null
    )

    /**
     * unbilledAmt is kept as the raw JSON string, while the two other amounts are parsed as
     * numbers.
     */
    data class BalanceSummary(
        @Expose
        @SerializedName("current_balance")
        var currentBalance: Double? = null,
        @Expose
        @SerializedName("unbilled_amt")
        val unbilledAmt: String? = null,
        @Expose
        @SerializedName("total_outstanding_amt")
        val totalOutstandingAmt: Double? = null
    )

}
