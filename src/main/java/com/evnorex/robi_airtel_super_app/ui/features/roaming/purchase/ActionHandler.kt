/*
 * Turns one callable object into three callbacks, chosen by the action code. The argument and the
 * target are cast to the types that the branch expects.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

// action 0 selects a pack, 1 sets the payment option, anything else looks up images by country code
internal class ActionHandler(
    private val target: Any,
    private val action: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (action) {
            0 -> {
                // A hard cast throws ClassCastException on the wrong type. The first two branches
                // return Unit so that every branch yields an Any? value.
                val offer = p1 as Offer
                (target as RoamingPackDetailsViewModel).selectPack(offer)
                Unit
            }

            1 -> {
                val option = p1 as PaymentOption
                (target as RoamingPackDetailsViewModel).setPaymentOptions(option)
                Unit
            }

            else -> {
                // Returns null when the code has no entry in the map.
                val code = p1 as String
                @Suppress("UNCHECKED_CAST")
                (target as Map<String, Images>)[code]
            }
        }
    }
}
