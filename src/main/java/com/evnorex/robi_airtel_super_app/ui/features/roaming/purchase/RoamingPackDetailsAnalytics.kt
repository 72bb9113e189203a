/*
 * Reports that a roaming pack was viewed and added to cart, sending both events to the same four
 * analytics providers with fields read from the offer. Between the two events it arranges a
 * roaming status fetch through the view model when none is held yet. The order is fixed: view
 * event, status check, then add-to-cart event.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import androidx.core.os.bundleOf
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer

/**
 * A null offer still sends both events, and every key taken from the offer is then bundled with a
 * null value.
 */
fun trackRoamingPackDetailsEvents(
    analytics: AnalyticsManager,
    offer: Offer?,
    roamingPackDetailsViewModel: RoamingPackDetailsViewModel,
    roamingStatusAutoConsumer: AutoUserActionConsumer<Unit>
) {

    // Only this event carries the item_clicks label; its other keys match the add_to_cart bundle.
    analytics.trackEvent(
        "view",
        listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        ),
        bundleOf(
            "item_clicks" to "Roaming Pack",
            "pack_id" to offer?.packId,
            "title" to offer?.titleForEvent,
            "validity" to offer?.validityForEvent,
            "validity_duration" to offer?.validity?.validity,
            "price" to offer?.price?.totalPrice,
            "product_type" to offer?.provider,
            "pack_type" to offer?.packType,
            "cso_id" to offer?.id,
            ThemeTextRoles.timestampPair("start_date"),
        )
    )

    // Fetch the roaming status only when it has not been loaded yet
    if (roamingPackDetailsViewModel.roamingStatus.value == null) {
        // The fetch is handed to bindAction rather than run here, so when it happens depends on
        // the consumer.
        roamingStatusAutoConsumer.bindAction {
            roamingPackDetailsViewModel.fetchRoamingStatus()
        }
    }

    // Sent on every call, whatever the roaming status branch above did.
    analytics.trackEvent(
        "add_to_cart",
        listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        ),
        bundleOf(
            "pack_id" to offer?.packId,
            "title" to offer?.titleForEvent,
            "validity" to offer?.validityForEvent,
            "validity_duration" to offer?.validity?.validity,
            "price" to offer?.price?.totalPrice,
            "product_type" to offer?.provider,
            ThemeTextRoles.timestampPair("start_date"),
            "cso_id" to offer?.id,
            "pack_type" to (offer?.packType),
        )
    )
}
