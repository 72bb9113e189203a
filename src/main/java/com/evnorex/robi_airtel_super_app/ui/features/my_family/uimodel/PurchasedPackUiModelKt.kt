/*
 * Builds a PurchasedPackUiModel from an Offer by pairing each offered data, voice and SMS amount
 * with the matching remaining amount from the offer's usage.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer

fun Offer.toPurchasedPackUiModel(): PurchasedPackUiModel {
    // A missing total, remaining amount or member count becomes 0, so an offer with data 5 and no
    // usage gets total 5 and remaining 0. Expiry and the auto-renew flags stay null.
    return PurchasedPackUiModel(
        name = this.title ?: "",
        dataUsage = UsageInfoUiModel(
            total = this.data ?: 0,
            remaining = this.usage?.remaining?.internet ?: 0
        ),
        voiceUsage = UsageInfoUiModel(
            total = this.voice ?: 0,
            remaining = this.usage?.remaining?.voice ?: 0
        ),
        smsUsage = UsageInfoUiModel(
            total = this.sms ?: 0,
            remaining = this.usage?.remaining?.sms ?: 0
        ),
        expiresOn = this.usage?.expiredOn,
        activeMemberCount = this.usage?.activeMemberCount ?: 0,
        applicablePersons = this.applicablePersons,
        type = this.type,
        autoRenew = this.autoRenewable,
        autoRenewed = this.autoRenewed
    )
}
