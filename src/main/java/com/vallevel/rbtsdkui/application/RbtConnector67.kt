/*
 * Wraps another IPreBuyUDSCheck and passes each pass or fail outcome, with its
 * PricingIndividualDTO list, straight through, so the delegate alone decides how to handle the
 * result.
 */
package com.vallevel.rbtsdkui.application

import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO
import com.vallevel.rbtsdkui.http.httpmodulemanagers.IPreBuyUDSCheck

/**
 * Forwards both pre-buy check results to the given [IPreBuyUDSCheck].
 */
internal class RbtConnector67 constructor(val delegate: IPreBuyUDSCheck) : IPreBuyUDSCheck {

    override fun onPreBuyCheckPassed(list: ArrayList<PricingIndividualDTO>) {
        delegate.onPreBuyCheckPassed(list)
    }

    override fun onPreBuyCheckFailed(list: ArrayList<PricingIndividualDTO>) {
        delegate.onPreBuyCheckFailed(list)
    }
}
