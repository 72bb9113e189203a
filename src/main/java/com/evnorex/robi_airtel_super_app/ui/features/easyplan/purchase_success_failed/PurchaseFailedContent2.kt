/*
 * Records a failed purchase through the analytics manager. It first sends one event with a status
 * bundle from createPurchaseStatusBundle. It then calls trackEvent twice with the "purchase" event
 * for the same four analytics types, each time with a bundle built from the same pairs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.core.os.bundleOf
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createPurchaseStatusBundle

suspend fun PurchaseFailedContent2(analyticsManager: AnalyticsManager) {

    // The status here is the capitalised "Unsuccessful", while both later bundles use the
    // lowercase "unsuccessful" under purchase_status.
    val firebaseEventBundle = createPurchaseStatusBundle("Unsuccessful")

    analyticsManager.trackEvent(
        "54od3f",
        emptyList(),
        firebaseEventBundle
    )

    // Each "purchase" bundle holds two entries: the status, and whatever pair
    // ThemeTextRoles.timestampPair returns for "start_date".
    val unsuccessfulPurchaseParam =
        bundleOf(

            "purchase_status" to "unsuccessful",

            ThemeTextRoles.timestampPair("start_date")
        )
    analyticsManager.trackEvent(
        "purchase",
        listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok,
        ),
        unsuccessfulPurchaseParam,

    )
    val bundle =
        bundleOf(
            "purchase_status" to "unsuccessful",
            ThemeTextRoles.timestampPair("start_date")
        )
    // This sends the same event name and type list as the call above, so one call of this function
    // makes two "purchase" trackEvent calls.
    analyticsManager.trackEvent(
        "purchase",
        listOf(
            AnalyticsType.CleverTap,
            AnalyticsType.MoEngage,
            AnalyticsType.Facebook,
            AnalyticsType.TikTok,
        ),
        bundle
    )
}
