/*
 * Reports a successful Easy Plan purchase as two analytics events, sent in sequence from one
 * suspend call. Missing fields in the success response fall back to defaults.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import androidx.core.os.bundleOf

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.analytics.createPurchaseStatusBundle

class PurchaseSuccessAnalyticsLambda(
    private val analyticsManager: AnalyticsManager,
    private val successData: EasyPlanPurchaseSuccessResponse?,
    private val packId: String
) {

    /**
     * The generic "purchase" bundle is built from successData. A validity of 30 becomes "30 days".
     * A null validity becomes "0 days", while validity_duration stays null. A null price becomes
     * 0f, and packId fills both pack_id and cso_id.
     */
    suspend operator fun invoke() {


        // ---- Generic Purchase Event ----
        analyticsManager.trackEvent(
            "purchase",
            listOf(
                AnalyticsType.CleverTap,
                AnalyticsType.MoEngage,
                AnalyticsType.Facebook,
                AnalyticsType.TikTok
            ), bundleOf(
                "purchase_status" to "successful",
                "title" to "easyplan pack",
                "validity" to (successData?.easyplan?.validity ?: 0).toString() + " days",
                "validity_duration" to successData?.easyplan?.validity,
                "price" to (successData?.easyplan?.totalPrice ?: 0f),
                "start_date" to null,
                "pack_id" to packId,
                "product_type" to successData?.easyplan?.provider,
                "cso_id" to packId,
                "pack_type" to "null"
            )
        )

        // This event is sent after the generic one, with an empty provider list and a bundle from
        // createPurchaseStatusBundle.
        analyticsManager.trackEvent(
            "54od3f",
            emptyList(),
            createPurchaseStatusBundle(purchaseStatus = "Successful")
        )



    }
}
