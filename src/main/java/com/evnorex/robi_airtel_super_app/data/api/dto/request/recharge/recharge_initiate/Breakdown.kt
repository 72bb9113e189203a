/*
 * Carries one recharge row: amount, msisdn, offer and operator fields sent in the recharge
 * request, plus UI state such as contact name, offer details and error text. It is Parcelable so
 * it can travel in Android bundles. validate() checks the amount first, and only then checks the
 * phone number, storing that result in hasError.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_offer.UpsaleOfferInfo
import com.evnorex.robi_airtel_super_app.data.api.gson_exclusion.annotations.GsonExclude
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Breakdown(
    @GsonExclude
    var errorMessage: String? = null,
    @GsonExclude
    var hasError: Boolean? = true,
    @GsonExclude
    var errorFrom: BreakdownValidationType? = null,
    @GsonExclude
    var contactName: String? = null,
    @GsonExclude
    val offerInfo: UpsaleOfferInfo? = null,
    @GsonExclude
    val upsellOffer: UpsaleOfferInfo? = null,

    @SerializedName("amount")
    var amount: Int? = null,

    @GsonExclude
    var rechargeType: Rechargetype,

    @SerializedName("msisdn")
    var msisdn: String? = null,

    @SerializedName("offerId")
    var offerId: String? = null,

    @SerializedName("offerType")
    var offerType: String? = null,

    @SerializedName("paytype")
    var paytype: String? = null,

    @SerializedName("operator")
    var operator: String? = null,

    var recoverLoanAmount: Float? = null,

    @GsonExclude
    var shouldRevalidateInNextValidation: Boolean = false,

) : Parcelable {
    /** The row's error or hint text. */
    val message: String? get() = errorMessage

    // Returns true when the msisdn is invalid; a missing amount or one below minAmount is not checked and returns false.
    fun validate(minAmount: Int? = null): Boolean {
        // With a minimum, for example minAmount 20, an amount of 10 returns false and leaves
        // hasError as it was, which is true by default.
        return if (minAmount != null) {
            // The ?: 0 only satisfies nullability, since amount is already known to be non-null
            // here.
            if (amount == null || (amount ?: 0) < minAmount) {
                false
            } else {
                // A null msisdn counts as invalid, so hasError becomes true.
                hasError = !(msisdn?.let { it.isValidBdPhone() } ?: false)
                hasError!!
            }
        } else {
            // Without a minimum, any present amount, even zero or negative, goes on to the phone
            // check.
            if (amount == null) {
                false
            } else {
                hasError = !(msisdn?.let { it.isValidBdPhone() } ?: false)
                hasError!!
            }
        }
    }
}
