/*
 * Sends one view analytics event for the selected pack to four analytics services. The event
 * carries the pack's id, title, validity, price, provider and type fields, with no event sent when
 * no pack is selected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType

class FamilyPackViewTracker(
    private val selectedPack: State<Offer?>,
    private val analytics: AnalyticsManager
) {
    suspend operator fun invoke() {
        selectedPack.value?.let {
            // The start_date entry is always null, and cashback_amount carries the isCashbackOffer
            // value.
            analytics.trackEvent(
                "view",
                listOf(
                    AnalyticsType.CleverTap,
                    AnalyticsType.MoEngage,
                    AnalyticsType.Facebook,
                    AnalyticsType.TikTok,
                ),
                bundleOf(
                    "pack_id" to it.packId,
                    "title" to it.titleForEvent,
                    "validity" to selectedPack.value?.validityForEvent,
                    "validity_duration" to it.validity?.validity,
                    "price" to it.price?.totalPrice,
                    "product_type" to it.provider,
                    "start_date" to null,
                    "cashback_amount" to it.isCashbackOffer,
                    "cso_id" to selectedPack.value?.id,
                    "pack_type" to selectedPack.value?.packType,
                ),
            )
        }
    }
}
