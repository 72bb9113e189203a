/*
 * Finds an offer's expiry in the Embedded slot matching its offerType, returning null for other
 * types or missing data.
 */
@file:JvmName("OfferKt")

package net.solroza.airtelsc.model.popular_offers

import net.solroza.airtelsc.ui.dashboard.extensions.OfferTypes

fun Offer.expiryDate(): String? {
    return when (offerType) {
        OfferTypes.dataPack() -> embedded?.dataPackOffer?.expireAt
        OfferTypes.bundle() -> embedded?.bundleOffer?.expireAt
        "recharge_pack" -> embedded?.rechargePackOffer?.expireAt
        else -> null
    }
}
