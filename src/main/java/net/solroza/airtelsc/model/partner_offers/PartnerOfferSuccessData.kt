/*
 * Carries a partner title, a description, optional image link, partner link and voucher, and a
 * current status as one Parcelable bundle.
 */
package net.solroza.airtelsc.model.partner_offers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerOfferSuccessData(
    val partnerTitle: String,
    val successDescription: String,
    val partnerImageLink: String? = null,
    val partnerLink: String? = null,
    val voucher: String? = null,
    val currentEliteStatus: String
) : Parcelable
