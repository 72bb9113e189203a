/*
 * Maps a JSON roaming status reply onto Kotlin objects for Gson. The outer class holds five
 * optional sections, and each nested class mirrors one JSON object, bound by the exact key in its
 * @SerializedName. Data flows one way, from the parsed reply into these immutable values, and no
 * method here reads or transforms it. Every property is nullable, so a key missing from the JSON
 * leaves null rather than failing the parse. Callers must therefore null-check each level, for
 * example roamingInfo?.balanceSummary?.currentBalance.
 */
package net.solroza.airtelsc.model.roaming

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.solroza.airtelsc.model.Links

/**
 * Every property defaults to null, which gives the class a no-argument constructor. A reply of {}
 * therefore yields an instance with all five sections null.
 */
data class RoamingStatusResponse(

        @Expose
        @SerializedName("status")
        val status: Status? = null,

        @Expose
        @SerializedName("request")
        val request: Request? = null,

        @Expose
        @SerializedName("roaming_info")
        val roamingInfo: RoamingInfo? = null,

        @Expose
        @SerializedName("preferences")
        val preferences: Preferences? = null,

        @Expose
        @SerializedName("_links")
        val links: Links? = null
) {

    /**
     * Amounts are kept as text exactly as sent. Any arithmetic needs the caller to parse them, so
     * a malformed number only surfaces there and not during deserialization.
     */
    data class BalanceSummary(

            @Expose
            @SerializedName("current_balance")
            val currentBalance: String? = null,

            @Expose
            @SerializedName("unbilled_amt")
            val unbilledAmt: String? = null,

            @Expose
            @SerializedName("total_outstanding_amt")
            val totalOutstandingAmt: String? = null
    )

    /**
     * Reached only through RoamingInfo.acctInfo, so it is null whenever roaming_info or its
     * acct_info key is absent.
     */
    data class AcctInfo(

            @Expose
            @SerializedName("acct_type")
            val acctType: String? = null,

            @Expose
            @SerializedName("acct_name")
            val acctName: String? = null
    )

    /**
     * acct_type appears both here and inside acct_info. The two are read independently, and
     * nothing here checks that they agree. The bill dates stay unparsed strings.
     */
    data class RoamingInfo(

            @Expose
            @SerializedName("acct_type")
            val acctType: String? = null,

            @Expose
            @SerializedName("last_bill_date")
            val lastBillDate: String? = null,

            @Expose
            @SerializedName("next_bill_date")
            val nextBillDate: String? = null,

            @Expose
            @SerializedName("balance_summary")
            val balanceSummary: BalanceSummary? = null,

            @Expose
            @SerializedName("balance_info")
            val balanceInfo: BalanceInfo? = null,

            @Expose
            @SerializedName("acct_info")
            val acctInfo: AcctInfo? = null
    )

    /**
     * The key vaildity is matched literally, so this property keeps binding only while the JSON
     * key stays spelled as written. balance_amt is text, like the summary amounts.
     */
    data class BalanceInfo(

            @Expose
            @SerializedName("balance_amt")
            val balanceAmt: String? = null,

            @Expose
            @SerializedName("measure_unit")
            val measureUnit: String? = null,

            @Expose
            @SerializedName("vaildity")
            val vaildity: String? = null
    )

    /**
     * Each flag is a nullable Boolean with three states: true, false, or null when the key is
     * absent. Callers should handle null separately rather than reading it as false.
     */
    data class Status(

            @Expose
            @SerializedName("type")
            val type: String? = null,

            @Expose
            @SerializedName("brand")
            val brand: String? = null,

            @Expose
            @SerializedName("active")
            val active: Boolean? = null,

            @Expose
            @SerializedName("employee")
            val employee: Boolean? = null,

            @Expose
            @SerializedName("roaming")
            val roaming: Boolean? = null
    )

    data class Postpaid(

            @SerializedName("currency")
            val currency: String?,

            @SerializedName("min_payment")
            val minPayment: Int?
    )

    /**
     * Money fields here are Double, while the balance classes use String, so comparing the two
     * needs a conversion.
     */
    data class Request(

            @Expose
            @SerializedName("msisdn")
            val msisdn: String? = null,

            @Expose
            @SerializedName("msisdn_type")
            val msisdnType: String? = null,

            @Expose
            @SerializedName("msisdn_brand")
            val msisdnBrand: String? = null,

            @Expose
            @SerializedName("card_number")
            val cardNumber: String? = null,

            @Expose
            @SerializedName("card_type")
            val cardType: String? = null,

            @Expose
            @SerializedName("card_expiry_date")
            val cardExpiryDate: String? = null,

            @Expose
            @SerializedName("card_holder_name")
            val cardHolderName: String? = null,

            @Expose
            @SerializedName("email")
            val email: String? = null,

            @Expose
            @SerializedName("passport_number")
            val passportNumber: String? = null,

            @Expose
            @SerializedName("passport_expiry_date")
            val passportExpiryDate: String? = null,

            @Expose
            @SerializedName("nationality")
            val nationality: String? = null,

            @Expose
            @SerializedName("deposit_amt")
            val depositAmt: Double? = null,

            @Expose
            @SerializedName("invoice_id")
            val invoiceId: String? = null,

            @Expose
            @SerializedName("transaction_amount")
            val transactionAmount: Double? = null,

            @Expose
            @SerializedName("transaction_number")
            val transactionNumber: String? = null,

            @Expose
            @SerializedName("transaction_status")
            val transactionStatus: String? = null,

            @Expose
            @SerializedName("transaction_detail")
            val transactionDetail: String? = null,

            @Expose
            @SerializedName("order_number")
            val orderNumber: String? = null,

            @Expose
            @SerializedName("roaming_pack_id")
            val roamingPackId: String? = null,

            @Expose
            @SerializedName("request_status")
            val requestStatus: String? = null,

            @Expose
            @SerializedName("status_details")
            val statusDetails: String? = null,

            @Expose
            @SerializedName("requested_at")
            val requestedAt: String? = null
    )

    /**
     * min_recharge and activation_recharge bind to Int. A JSON value with a fraction, such as
     * 10.5, makes Gson throw during parsing instead of rounding.
     */
    data class Prepaid(

            @SerializedName("currency")
            val currency: String?,

            @SerializedName("min_recharge")
            val minRecharge: Int?,

            @SerializedName("activation_recharge")
            val activationRecharge: Int?
    )

    data class Preferences(

            @SerializedName("postpaid")
            val postpaid: Postpaid?,

            @SerializedName("prepaid")
            val prepaid: Prepaid?
    )
}
