/*
 * Holds the UI model for one pack card and helpers that format its prices, remaining time and
 * validity for display. fromOffer maps an Offer to this model and keeps the Offer, which
 * formatPreviousPrice and getValidityText read again later.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.DataItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString
import java.util.UUID

@Stable
data class PackData(
    val id: String,
    val packName: String,
    val currentPrice: Float?,
    val previousPrice: Float?,
    val cashBack: Float? = null,
    val showCashBack: Boolean? = null,
    val deal: String?,
    val points: Int? = null,
    val expiryTime: Long? = null,
    val offer: Offer? = null
) : DataItem {

    /**
     * Uses a fixed default unit when the offer gives none. Returns an empty string without a
     * previous price, otherwise "unit number".
     */
    fun formatPreviousPrice() = (offer?.price?.displayUnit ?: "\u09f3").let { unit ->
        previousPrice?.formatNumber()?.let { "$unit $it" } ?: ""
    }

    // Function to get time until expiry
    fun getTimeUntilExpiry(): Long? {
        // Gives milliseconds left, or null when there is no expiry or it has passed. The clock is
        // read twice, so the result can be slightly lower than at the check.
        return expiryTime?.let {
            if (it >= System.currentTimeMillis()) {
                it - System.currentTimeMillis()
            } else {
                null
            }
        }
    }

    @Composable
    fun getValidityText(): String {
        return offer?.validity?.let {
            // A negative validity shows the unlimited text. Otherwise it shows the localized
            // number and the unit, e.g. 7 and "days" give "7 days". A missing unit leaves a
            // trailing space.
            if (it.validity.intOrZero() < 0) stringResource(R.string.unlimited) else "${(it.validity ?: 0).localizeString()} ${it.validityUnit ?: ""}"
        } ?: ""
    }

    companion object {
        fun fromOffer(offer: Offer): PackData {
            return PackData(
                id = offer.packId?.toString() ?: offer.offerId.toString(),
                packName = offer.title ?: "",
                currentPrice = offer.price?.offerPrice ?: offer.price?.totalPrice,
                previousPrice = offer.price?.offerPrice.takeIf { it?.toFloat() != 0f }?.let { offer.price?.regularPrice },
                cashBack = offer.price?.cashback.takeIf { it?.toFloat() != 0f }?.let { offer.price?.cashback },
                showCashBack = offer.price?.showCashBack?.toInt() == 1,
                deal = offer.tag,
                points = offer.earnPoints,
                offer = offer,
                expiryTime = offer.timerExpired?.let { it.toLong() * 1000L },
            )
        }
    }

    /**
     * A new random value is made on every read, so the same pack never reports a stable id.
     */
    override val dataItemId get() = UUID.randomUUID().hashCode()
}
