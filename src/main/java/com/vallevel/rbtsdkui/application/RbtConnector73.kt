/*
 * Stores the fetched app utility on the connector without replying to anyone; a failure leaves the
 * previous appUtility in place.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO
import com.vallevel.rbtsdkui.util.Logger

/**
 * Stores the fetched app utility on the connector.
 */
internal class RbtConnector73 constructor(val connector: RbtConnector) : AppBaselineCallback<AppUtilityDTO> {

    /**
     * A null response is stored as is, replacing any earlier value with null.
     */
    override fun success(response: AppUtilityDTO?) {
        connector.appUtility = response
    }

    override fun failure(error: String) {
        Logger.init()
    }
}
