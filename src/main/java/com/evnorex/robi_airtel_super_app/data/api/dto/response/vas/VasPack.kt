/*
 * Holds a value-added pack from an API response as a serializable, parcelable model, with helpers
 * that derive display dates and an Offer. Both date helpers count days forward from the device's
 * current time, not from expireAt or renewOn. They format the result as dd/MM/yyyy in the default
 * locale.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response.vas

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.PurchaseOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so callers must handle any absent value.
 */
@Serializable
@Parcelize
data class VasPack(
	@SerializedName("id")
    val id: Int? = null,
	@SerializedName("action")
    val action: String? = null,
	@SerializedName("title")
    val title: String? = null,
	@SerializedName("validity")
    val validity: Validity? = null,
	@SerializedName("price")
    val price: Price? = null,
	@SerializedName("loyaltyPoint")
    val loyaltyPoint: Int? = null,
	@SerializedName("productId")
    val productId: String? = null,
	@SerializedName("renewable")
    val renewable: Boolean? = null,
	@SerializedName("lastSubscription")
    val lastSubscription: Boolean? = null,
	@SerializedName("offer")
    val offer: Offer? = null,
	@SerializedName("purchaseOptions")
    val purchaseOptions: List<PurchaseOptions?>? = null,
	@SerializedName("expireAt")
    val expireAt: String? = null,
	@SerializedName("isTrial")
    val isTrial: Boolean? = null,
	@SerializedName("trialValidity")
    val trialValidity: Validity? = null,
	@SerializedName("packDetails")
    val packDetails: List<String?>? = null,
	@SerializedName("renewOn")
    val renewOn: String? = null,
    @SerializedName("termsConditions")
    val termsConditions: List<String?>? = null,
) : Parcelable {

    /**
     * Returns null unless renewable is exactly true, not just non-null.
     */
    fun autoRenewAfter(): String? {
        if (renewable != true) return null
        val days = validity?.validity ?: return null
        // A zero or negative day count yields null rather than today's or a past date.
        if (days <= 0) return null
        val calendar = Calendar.getInstance()
        // Adding to DAY_OF_YEAR rolls over month and year, so 7 days from the 25th of a 30-day
        // month gives the 2nd of the next month.
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time)
    }

    /**
     * The embedded offer wins when present. Otherwise loyaltyPoint becomes earnPoints and
     * renewable becomes autoRenewable. Purchase options, expiry and trial fields are not carried
     * over.
     */
    fun toOffer(): Offer = offer ?: Offer(
        id = id,
        title = title,
        validity = validity,
        price = price,
        earnPoints = loyaltyPoint,
        autoRenewable = renewable,
        termsConditions = termsConditions
    )

    /**
     * Mirrors autoRenewAfter, but is gated on isTrial and counts trialValidity days instead.
     */
    fun trialEndAt(): String? {
        if (isTrial != true) return null
        val days = trialValidity?.validity ?: return null
        if (days <= 0) return null
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time)
    }

}
