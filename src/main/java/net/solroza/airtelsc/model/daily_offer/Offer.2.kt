package net.solroza.airtelsc.model.daily_offer

import net.solroza.airtelsc.ui.dashboard.extensions.OfferTypes

/**
 * Returns the expiry of whichever embedded offer matches offerType. An unknown type, or a missing
 * embedded object, yields null.
 */
fun Offer.expireAt(): String? {
    if (offerType == OfferTypes.dataPackType()) {
        return embedded?.dataPackOffer?.expireAt
    } else if (offerType == OfferTypes.bundleType()) {
        return embedded?.bundleOffer?.expireAt
    } else if (offerType == OfferTypes.voiceType()) {
        return embedded?.voiceOffer?.expireAt
    } else if (offerType == OfferTypes.rateCutterType()) {
        return embedded?.rateCutter?.expireAt
    } else if (offerType == "recharge_pack") {
        return embedded?.rechargePackOffer?.expireAt
    } else if (offerType == OfferTypes.entertainmentType()) {
        return embedded?.entertainment?.expireAt
    }
    return null
}
