/*
 * Each check picks a purchase route from whether one field is non-null. Several can hold together.
 */
@file:JvmName("OfferModelKt")

package net.solroza.airtelsc.model.tong_offer.response.tong_offer_v2

fun OfferModel.shouldPurchaseThroughId(): Boolean {

    return id != null
}

fun OfferModel.shouldPurchaseThroughRecharge(): Boolean {

    return price != null
}

fun OfferModel.shouldPurchaseThroughUSSD(): Boolean {

    return ussd != null
}
