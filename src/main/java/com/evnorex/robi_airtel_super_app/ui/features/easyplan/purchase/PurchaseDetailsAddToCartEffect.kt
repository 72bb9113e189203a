/*
 * Sends an add_to_cart analytics event to MoEngage, CleverTap, Facebook and TikTok for the easy
 * plan being bought. The event is built from the offer's fields plus the plan's total price and
 * combination validity. Nothing is sent when the state, its total price or its combination is
 * null, or when the price is exactly zero.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState

fun purchaseDetailsAddToCartEffect(
    analytics: AnalyticsManager,
    offer: Offer?,
    easyPlanState: State<EasyPlanState?>
) {
    val easyPlanPalData = easyPlanState.value

    if(easyPlanPalData == null || easyPlanPalData.totalPrice == null || easyPlanPalData.totalPrice == 0F ) return
    val combination = easyPlanPalData.easyPlanCombination ?: return

    // A null offer does not stop the event; its title, validity, pack and id entries just become
    // null.
    val title = offer?.titleForEvent

    val easyPlanPalBundle = bundleOf(
        "title" to title,
        "validity" to offer?.validityForEvent,
        "validity_duration" to combination.validity,
        "product_type" to "easyplan",
        "price" to easyPlanPalData.totalPrice,
        "pack_id" to offer?.packId,
        "cso_id" to offer?.id,
        "pack_type" to offer?.packType,
        "start_data" to null
    )

    analytics.trackEvent(
        event = "add_to_cart",
        type = listOf(
            AnalyticsType.MoEngage,
            AnalyticsType.CleverTap,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok
        ),
        bundle = easyPlanPalBundle
    )
}
