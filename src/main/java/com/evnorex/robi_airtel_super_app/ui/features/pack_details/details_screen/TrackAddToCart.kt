/*
 * Sends an "add_to_cart" analytics event, built from the currently selected offer, to four
 * analytics destinations through AnalyticsManager. Nothing is sent when the state holds no offer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType

/**
 * Track analytics event for adding a pack to cart.
 * 
 * @param selectedPack Current selected offer state
 * @param analytics Manager for tracking events
 */
fun trackAddToCart(
    selectedPack: State<Offer?>,
    analytics: AnalyticsManager
) {
    // The state is read once, so every bundle field comes from the same offer.
    val offer = selectedPack.value ?: return
    
    // Nullable offer fields go into the bundle as null values.
    val bundle: Bundle = bundleOf(
        "pack_id" to offer.packId,
        "title" to offer.titleForEvent,
        "validity" to offer.validityForEvent,
        "validity_duration" to offer.validity?.validity,
        "price" to offer.price?.totalPrice,
        "product_type" to if (offer.pointLabel != null) "Extra Discount Pack ${offer.provider}" else offer.provider,
        "start_date" to System.currentTimeMillis(),
        "cso_id" to offer.id,
        "pack_type" to offer.packType
    )

    analytics.trackEvent(
        eventName = "add_to_cart",
        types = listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok),
        bundle = bundle
    )
}
