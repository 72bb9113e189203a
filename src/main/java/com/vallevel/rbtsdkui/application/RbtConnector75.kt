/*
 * Handles a combo purchase result: errors become a message for the caller, while a success
 * refreshes subscription details, saves the plan's short description and a timestamp, updates
 * analytics user properties and then passes the response on.
 */
package com.vallevel.rbtsdkui.application

import android.text.TextUtils
import com.vallevel.rbtsdkui.APIErrorMessageHandler
import com.vallevel.rbtsdkui.AppManager
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback

internal class RbtConnector75(val connector: RbtConnector, val subscriptionDto: PricingSubscriptionDTO?, val individualDto: PricingIndividualDTO?, val callback: AppBaselineCallback<in PurchaseComboResponseDTO?>) : BaselineCallback<PurchaseComboResponseDTO?> {

    override fun onError(response: ErrorResponse) {
        this.callback.failure(APIErrorMessageHandler.getErrorMessage(this.connector.resourceContext, response))
    }

    override fun success(data: PurchaseComboResponseDTO?) {
        this.connector.refreshSubscriptionDetails()
        // The subscription DTO takes priority; if it is non-null, its short_description is used
        // even when empty, so the individual DTO is not consulted.
        val shortDescription: String? = if (this.subscriptionDto != null) {
            this.subscriptionDto.short_description
        } else if (this.individualDto != null) {
            this.individualDto.shortDescription
        } else {
            null
        }
        // TextUtils.isEmpty treats null and zero length alike, so with no usable description
        // nothing is stored and analytics are not updated.
        if (!TextUtils.isEmpty(shortDescription)) {
            // Preferences are written only when the app context exists, but the analytics update
            // below runs either way.
            if (AppManager.getInstance().context != null) {
                SharedPrefProviderKt.putString("last_subscription_info", shortDescription!!)
                SharedPrefProviderKt.putLong(System.currentTimeMillis(), "last_subscription_time_stamp")
            }
            AnalyticsCloud.getInstance().updateUserProperties()
        }
        this.callback.success(data)
    }
}
