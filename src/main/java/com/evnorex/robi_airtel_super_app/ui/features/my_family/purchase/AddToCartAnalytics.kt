/*
 * Sends one add_to_cart analytics event for an offer to four services (CleverTap, MoEngage,
 * Facebook and TikTok), with the offer's id, title, validity, price, provider and pack type packed
 * into a single bundle.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.core.os.bundleOf

import com.google.common.base.timestampPair
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType

suspend fun Offer?.trackAddToCart(analytics: AnalyticsManager) {
    // A null offer sends nothing, because let only runs on a non-null receiver, so callers may
    // pass a nullable offer without checking it first.
    this?.let { pack ->
        analytics.trackEvent(
            eventName = "add_to_cart",
            services = listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok
            ),
            bundle = bundleOf(
                "pack_id" to pack.packId,
                "title" to pack.titleForEvent,
                "validity" to pack.validityForEvent,
                "validity_duration" to pack.validity?.validity,
                "price" to pack.price?.totalPrice,
                "product_type" to pack.provider,
                timestampPair("start_date"),
                "cashback_amount" to pack.isCashbackOffer(),
                "cso_id" to pack.id,
                "pack_type" to pack.packType,
            )
        )
    }
}
