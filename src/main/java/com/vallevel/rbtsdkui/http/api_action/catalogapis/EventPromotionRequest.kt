/*
 * Builds the event-promotion fetch: the Retrofit call for the given url is created at
 * construction, and the listener is kept for EventPromotionExecuteCallback to notify.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis

import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
import com.vallevel.rbtsdkui.model.PromoDTO

class EventPromotionRequest(
    promoDTOBaselineCallback: BaselineCallback<PromoDTO>,
    url: String
) :
    BaseAPIStoreRequestAction() {
    val callback = promoDTOBaselineCallback
    /**
     * Only created here; nothing in this class enqueues or executes it.
     */
    val call =
        createApiService().getEventPromotion(url)
}
