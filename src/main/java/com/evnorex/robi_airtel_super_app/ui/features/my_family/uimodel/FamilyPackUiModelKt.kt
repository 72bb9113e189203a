/*
 * Maps an Offer into a FamilyPackUiModel and replaces a missing title, price, validity or person
 * count with an empty or zero default.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

fun Offer.toFamilyPackUiModel(): FamilyPackUiModel {
    // Data, voice and SMS stay null when absent. Benefits are null only when the offer's list is
    // null, and any null entry becomes a Benefit with a blank title.
    return FamilyPackUiModel(
        name = this.title ?: "",
        price = this.price?.totalPrice ?: 0.0f,
        data = this.data,
        voice = this.voice,
        sms = this.sms,
        validity = this.validity?.validity ?: 0,
        validityUnit = this.validity?.validityUnit ?: "",
        applicablePerson = this.applicablePersons ?: 0,
        benefits = this.benefits?.map { benefit-> Benefit(title = benefit?.title ?: "", images = benefit?.images) }
            ?.toCollection(ArrayList()),
        familyPackType = this.type
    )
}
