/*
 * First step of a two-stage flow: when the preceding check succeeds, it requests the app utility
 * through HttpModuleMethodManager and hands every value it was built with to RbtConnector70, which
 * stores the result and sends the set-confirm event.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager
import com.vallevel.rbtsdkui.util.Logger
import java.io.Serializable

/**
 * Fetches the app utility once the check succeeds.
 */
internal class RbtConnector69 constructor(val connector: RbtConnector, val songId: String, val extraData: Serializable?, val subscriptionDto: PricingSubscriptionDTO?, val individualDto: PricingIndividualDTO?, val params: HashMap<*, *>?, val callback: AppBaselineCallback<AppUtilityDTO>) : AppBaselineCallback<Boolean> {

    /**
     * The Boolean itself is not read: any success, whether true, false or null, starts the fetch.
     */
    override fun success(response: Boolean?) {
        Logger.init()
        HttpModuleMethodManager.fetchAppUtility(RbtConnector70(connector, songId, extraData, subscriptionDto, individualDto, params, callback))
    }

    /**
     * On failure nothing is fetched, and the error text goes straight to the caller.
     */
    override fun failure(error: String) {
        Logger.init()
        callback.failure(error)
    }
}
